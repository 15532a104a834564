/*
 * Checks for an app update through the UpdateViewModel scoped to the given activity. checkVersion
 * attaches an observer to the view model's bean before starting checkUpdate. Each bean it receives
 * is compared with the installed version. A newer one opens UpdateDialog with the bean and a force
 * flag in its arguments. An older or equal one shows a toast, but only on MainActivity.
 */
package com.cyrovo.hotbull.dialog.update

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.blankj.utilcode.util.ToastUtils
import com.cyrovo.hotbull.R
import com.cyrovo.hotbull.api.response.UpdateResponse
import com.cyrovo.hotbull.ui.common.MainActivity
import com.cyrovo.hotbull.utils.CommonUtils

object CheckUpdateUtil {

    fun checkVersion(activity: FragmentActivity) {
        val updateViewModel =
            ViewModelProviders.of(activity).get(UpdateViewModel::class.java)

        // A later check replaces the observer an earlier one left on the shared view model.
        updateViewModel.mBean.removeObservers(activity)
        updateViewModel.mBean.observe(activity, object : Observer<UpdateResponse.Bean> {
            override fun onChanged(bean: UpdateResponse.Bean) {
                if (isNewVersion(bean.versionName)) {
                    val dialog = UpdateDialog.newInstance()
                    val bundle = Bundle()
                    bundle.putSerializable("bean", bean)
                    // isForce is true only when versionType equals "1"; every other value stores
                    // false.
                    bundle.putBoolean("isForce", bean.versionType == "1")
                    dialog.arguments = bundle
                    dialog.show(activity.supportFragmentManager, this::javaClass.name)
                } else if (activity is MainActivity) {
                    ToastUtils.showShort(R.string.now_latest_version)
                }
            }
        })
        updateViewModel.checkUpdate()
    }

    //参数service为从服务器获取到的版本号
    private fun isNewVersion(serviceVsn: String): Boolean {
        // The same part-by-part rule as the other screens' version checks
        return CommonUtils.isNewVersion(serviceVsn)
    }
}
