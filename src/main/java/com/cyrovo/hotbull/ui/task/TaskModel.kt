/*
 * Drives the task page. getTaskData launches separate balance and task-list requests with no
 * ordering between them, while sign and dealTask post user actions. Results reach the UI through
 * one-shot SingleLiveEvent fields and an observable coin balance. isFirst makes loads before the
 * first task-list success use the REPLACE display mode and later loads use NULL.
 */
package com.cyrovo.hotbull.ui.task

import androidx.databinding.ObservableField

import com.blankj.utilcode.util.ToastUtils
import com.cyrovo.common.em.RequestDisplay
import com.cyrovo.common.mvvm.BaseViewModel
import com.cyrovo.common.mvvm.SingleLiveEvent
import com.cyrovo.hotbull.R
import com.cyrovo.hotbull.api.ApiService
import com.cyrovo.hotbull.api.response.NewSignResponse
import com.cyrovo.hotbull.api.response.TaskListResponse

import okhttp3.RequestBody

import org.json.JSONObject

class TaskModel : BaseViewModel<ApiService>() {

    var newSign = SingleLiveEvent<NewSignResponse.Data>()

    /**
     * Cleared only when the task list succeeds, so until then balance reloads and retries also use
     * REPLACE.
     */
    var isFirst = true

    var showDialog = SingleLiveEvent<String>()

    var mTotalDiamond = ObservableField<String>()

    var taskData = SingleLiveEvent<TaskListResponse.Data>()
    fun getTaskData() {
        getBalance()
        getTaskList()
    }

    fun sign() {
        launchOnlyResult(
            {
                apiService.configUserNewSign()
            },
            {
                newSign.value = it.data
            }, requestDisplay = RequestDisplay.TOAST
        )
    }

    /**
     * On failure the error page's retry issues the request again.
     */
    private fun getTaskList() {
        launchOnlyResult(
            {
                apiService.getTaskList("0", "6", "3")
            },
            {
                taskData.value = it.data
                isFirst = false
            }, requestDisplay = if (isFirst) {
                RequestDisplay.REPLACE
            } else {
                RequestDisplay.NULL
            },
            retry = {
                getTaskList()
            }
        )
    }

    private fun getBalance() {
        launchOnlyResult(
            { apiService.getPowerBalance() },
            {
                val accounts = it.data.accounts
                mTotalDiamond.set(accounts.coin)
            },
            requestDisplay = if (isFirst) {
                RequestDisplay.REPLACE
            } else {
                RequestDisplay.NULL
            },
            retry = {
                getBalance()
            })
    }

    fun dealTask(taskName: String) {
        launchOnlyResult({
            val jsonObject = JSONObject()
            jsonObject.put("taskCode", taskName)
            jsonObject.put("appId", "0")
            // beg and end come from two separate clock reads, so end can be a millisecond or so
            // later than beg. Both are sent as decimal strings.
            jsonObject.put("beg", System.currentTimeMillis().toString())
            jsonObject.put("end", System.currentTimeMillis().toString())
            val body: RequestBody = getRequestBody(jsonObject)
            apiService.taskReward(body)
        }, {
            ToastUtils.showShort(R.string.get_success)
            // Reloads both balance and task list after a reward. Once a task list has loaded,
            // isFirst is false and this refresh uses the NULL display mode.
            getTaskData()
            // Only the "open_treasure_chest" task emits its rewardValue on showDialog. Every other
            // task gets just the success toast.
            if (taskName == "open_treasure_chest") {
                showDialog.value = it.data.rewardValue
            }
        }, requestDisplay = RequestDisplay.TOAST)
    }
}
