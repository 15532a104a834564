/*
 * Describes the JSON body of a task-list reply so Gson can map it onto Kotlin objects.
 * TaskListResponse wraps a Data object holding sign-in counters, several lists of Task entries,
 * sign-in configuration rows and one standalone Task under openTreasureChest. Every constructor
 * parameter has a default, so Kotlin emits a no-argument constructor and Gson starts from those
 * defaults. A key missing from the JSON therefore leaves its default in place, and an absent list
 * reads as empty rather than null.
 */
package com.cyrovo.hotbull.api.response

import com.google.gson.annotations.SerializedName
import com.cyrovo.common.mvvm.BaseResponse

class TaskListResponse(
    @SerializedName("data")
    val `data`: Data = Data()
) : BaseResponse() {
    /**
     * configUserSign is read from the JSON key configUserNewSign, so the Kotlin property name can
     * change freely while the annotation string must match the server key. isSignedToday and
     * registeredDays arrive as plain integers, and this code gives their values no further
     * meaning.
     */
    class Data(
        @SerializedName("isSignedToday")
        val isSignedToday: Int = 0,
        @SerializedName("registeredDays")
        val registeredDays: Int = 0,
        @SerializedName("dayTaskList")
        val dayTaskList: MutableList<Task> = mutableListOf(),
        @SerializedName("oneceTaskList")
        val oneceTaskList: MutableList<Task> = mutableListOf(),
        @SerializedName("timeTaskList")
        val timeTaskList: MutableList<Task> = mutableListOf(),
        @SerializedName("configUserNewSign")
        val configUserSign: List<ConfigUserNewSign> = mutableListOf(),
        @SerializedName("userNewTaskList")
        val userNewTaskList: List<Task> = mutableListOf(),
        @SerializedName("openTreasureChest")
        val openTreasureChest: Task = Task()
    ) {
        /**
         * Every field, including dayN and both coin amounts, is kept as a String defaulting to
         * "0", so callers must parse it before doing arithmetic.
         */
        class ConfigUserNewSign(
            @SerializedName("coinsBase")
            val coinsBase: String = "0",
            @SerializedName("coinsExtra")
            val coinsExtra: String = "0",
            @SerializedName("createAt")
            val createAt: String = "0",
            @SerializedName("dayN")
            val dayN: String = "0",
            @SerializedName("id")
            val id: String = "0",
            @SerializedName("updateAt")
            val updateAt: String = "0",
            @SerializedName("status")
            val status: String = "0",
            @SerializedName("version")
            val version: String = "0"
        )

        /**
         * Six properties are var, so callers can edit a parsed task's text, reward, tag and open
         * state in place; the rest stay as Gson filled them. extConfigJson is nullable, so readers
         * must handle null even though the default is a non-null empty object.
         */
        class Task(
            @SerializedName("isOpen")
            var isOpen: Boolean = false,

            @SerializedName("description")
            var description: String = "",
            @SerializedName("doneTimes")
            val doneTimes: Int = 0,
            @SerializedName("extConfigJson")
            val extConfigJson: ExtConfigJson? = ExtConfigJson(),
            @SerializedName("id")
            val id: Int = 0,
            @SerializedName("nextRewardTime")
            val nextRewardTime: Long = 0,
            @SerializedName("preTimesDone")
            val preTimesDone: Int = 0,
            @SerializedName("rewardValue")
            var rewardValue: String = "",
            @SerializedName("missionTag")
            var missionTag: String = "",
            @SerializedName("status")
            val status: Int = 0,
            @SerializedName("taskName")
            var taskName: String = "",
            @SerializedName("taskType")
            val taskType: Int = 0,
            @SerializedName("title")
            var title: String = "",
            @SerializedName("totalTimes")
            val totalTimes: Int = 0
        ) {
            // rewardRule holds reward_rule as a list of integer lists, taken as-is; this code
            // gives the inner lists no fixed length or meaning.
            class ExtConfigJson(
                @SerializedName("reward_rule")
                val rewardRule: List<List<Int>> = listOf(),
                @SerializedName("schedule")
                val schedule: Int = 0
            )
        }
    }
}
