/*
 * Checks that VideoDao keeps seven days of watch history per user. Rows are written under one user
 * id at a time, and the current user's reads both filter and purge old rows. The other user's old
 * row survives until that user is current and calls isWatched.
 */
package com.cyrovo.hotbull.database

import com.cyrovo.common.utils.UserInfoUtils
import com.cyrovo.hotbull.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.litepal.LitePal

class VideoDaoTest : AppTest() {
    @Test
    fun recordsOlderThanSevenDaysArePurgedForTheCurrentUser() {
        val day = 86_400_000L
        val now = System.currentTimeMillis()
        // The nanoTime suffixes keep these ids apart from rows that earlier tests left in the
        // database.
        val other = "other-${System.nanoTime()}"
        val me = "me-${System.nanoTime()}"
        fun record(user: String, video: String, age: Long) {
            UserInfoUtils.userId = user
            VideoDao.insertOneRecord(VideoBean().apply { videoId = video; userID = user; time = now - age })
        }
        record(other, "old", 8 * day)
        // These two rows sit one minute either side of seven days. The limit falls between them as
        // long as the test takes less than a minute.
        record(me, "old", 7 * day + 60_000)
        record(me, "recent", 7 * day - 60_000)
        record(me, "today", 0)

        // Only this user's two rows within seven days come back.
        assertEquals(listOf("recent", "today"), VideoDao.getAllVideoRecord().map { it.videoId })
        assertFalse(VideoDao.isWatched("old"))
        assertTrue(VideoDao.isWatched("recent"))
        // another user's records are kept until that user's own purge
        assertEquals(1, LitePal.where("userID=?", other).find(VideoBean::class.java).size)
        UserInfoUtils.userId = other
        assertFalse(VideoDao.isWatched("old"))
        assertTrue(LitePal.where("userID=?", other).find(VideoBean::class.java).isEmpty())
    }
}
