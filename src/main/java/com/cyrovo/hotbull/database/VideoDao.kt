/*
 * Stores per-user watch records for videos through LitePal, filtered by the current user id. The
 * full listing, isWatched and the insert each first prune that user's records older than seven
 * days, so their results cover only recent watches.
 */
package com.cyrovo.hotbull.database

import com.cyrovo.common.utils.UserInfoUtils
import org.litepal.LitePal

object VideoDao {

    fun getAllVideoRecord(): List<VideoBean> {
        deleteOverTimeRecord()
        return LitePal.where("userID=?", UserInfoUtils.userId).find(VideoBean::class.java)
    }

    fun isWatched(videoId: String): Boolean {
        val userId = UserInfoUtils.userId
        deleteOverTimeRecord()
        val list =
            LitePal.where("videoId=? and userID=?", videoId, userId).find(VideoBean::class.java)
        return list.isNotEmpty()
    }

    fun insertOneRecord(bean: VideoBean) {
        deleteOverTimeRecord()
        bean.save()
    }

    fun deleteOneRecord(bean: VideoBean) {
        LitePal.delete(VideoBean::class.java, bean.id)
    }

    // Removes the current user's records that are older than seven days
    private fun deleteOverTimeRecord() {
        val list = LitePal.where("userID=?", UserInfoUtils.userId).find(VideoBean::class.java)
        if (list.isNotEmpty()) {
            for (bean in list) {
                // The limit is 604,800,000 ms (1000 × 60 × 60 × 24 × 7), which still fits in an
                // Int. A record whose age is exactly the limit is kept, since the test is strictly
                // greater.
                if (System.currentTimeMillis() - bean.time > (1000 * 60 * 60 * 24 * 7)) {
                    deleteOneRecord(bean)
                }
            }
        }
    }
}
