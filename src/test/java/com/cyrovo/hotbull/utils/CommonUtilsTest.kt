/*
 * Pins the rules of CommonUtils with plain input and output pairs: cutting decimals to four
 * digits, formatting countdowns, comparing a version with the app's own, masking phone numbers,
 * and spotting characters outside the text ranges.
 */
package com.cyrovo.hotbull.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The number, time, version and phone-mask rules of CommonUtils. */
@RunWith(RobolectricTestRunner::class)
class CommonUtilsTest {

    @Test
    fun bigDecimalKeepsFourDigitsCutTowardZero() {
        // Digits past the fourth are dropped, not rounded: 1.23456 gives 1.2345, not 1.2346. A
        // negative value is cut toward zero the same way, so -1.23456 gives -1.2345.
        assertEquals("1.2345", CommonUtils.getBigDecimal("1.23456"))
        assertEquals("-1.2345", CommonUtils.getBigDecimal("-1.23456"))
        assertEquals("2.5000", CommonUtils.getBigDecimal("2.5"))
        assertEquals("0.0000", CommonUtils.getBigDecimal(null))
        assertEquals("0.0000", CommonUtils.getBigDecimal("0.00"))
        // The WithoutZeros form strips trailing zeros after the cut: 1.50009 cuts to 1.5000 and
        // shows as 1.5, while 1000 keeps its integer zeros. Empty input gives 0.
        assertEquals("0", CommonUtils.getBigDecimalWithoutZeros(""))
        assertEquals("0", CommonUtils.getBigDecimalWithoutZeros("0.000"))
        assertEquals("1.5", CommonUtils.getBigDecimalWithoutZeros("1.50009"))
        assertEquals("1000", CommonUtils.getBigDecimalWithoutZeros("1000"))
        // The overload takes the scale, here 2, so 0.129 gives 0.12.
        assertEquals("0.12", CommonUtils.getBigDecimal("0.129", 2, false))
        assertThrowsNumberFormat { CommonUtils.getBigDecimal("abc") }
    }

    @Test
    fun countTimeShowsHoursOnlyWhenThereAreAny() {
        // 3725000 ms is 3725 s, which is 1 h, 2 min and 5 s.
        assertEquals("01:02:05", CommonUtils.getCountTimeByLong(3725000))
        // Leftover milliseconds are dropped: 65999 ms shows as 01:05, and 999 ms as 00:00.
        assertEquals("01:05", CommonUtils.getCountTimeByLong(65999))
        assertEquals("59:59", CommonUtils.getCountTimeByLong(3599999))
        // The hours field appears only from exactly one hour on; 3599999 ms still shows as minutes
        // and seconds.
        assertEquals("01:00:00", CommonUtils.getCountTimeByLong(3600000))
        assertEquals("10:10:10", CommonUtils.getCountTimeByLong(36610000))
        assertEquals("00:00", CommonUtils.getCountTimeByLong(999))
    }

    @Test
    fun versionIsNewerWhenAPartIsLarger() {
        // the app's versionName is 1.0.0
        assertTrue(CommonUtils.isNewVersion("1.0.1"))
        assertFalse(CommonUtils.isNewVersion("1.0.0"))
        assertFalse(CommonUtils.isNewVersion("0.9.9"))
        assertTrue(CommonUtils.isNewVersion("1.1"))
        // The first differing part decides: its 0 against 1 makes 0.10.1 older despite the 10 that
        // follows.
        assertFalse(CommonUtils.isNewVersion("0.10.1"))
        // A suffix on the same numbers does not make a version newer, but 1.0.1-beta is newer
        // because of its third part.
        assertFalse(CommonUtils.isNewVersion("1.0.0-beta"))
        assertTrue(CommonUtils.isNewVersion("1.0.1-beta"))
    }

    @Test
    fun phoneKeepsTheFirstThreeAndLastFour() {
        assertEquals("138****5678", CommonUtils.dealPhoneNo("13812345678"))
        // An eight-digit input still keeps its first three and last four digits, so 12345678
        // becomes 123****5678.
        assertEquals("123****5678", CommonUtils.dealPhoneNo("12345678"))
        assertEquals("", CommonUtils.dealPhoneNo(""))
    }

    @Test
    fun emojiIsAnyCharOutsideTheTextRanges() {
        assertFalse(CommonUtils.containsEmoji("Hi 你好\t\r\n\u0000\uD7FF\uE000\uFFFD"))
        assertTrue(CommonUtils.containsEmoji("ok \uD83D\uDE00"))
        assertTrue(CommonUtils.containsEmoji("\u0001"))
        assertTrue(CommonUtils.containsEmoji("\uFFFE"))
    }

    /**
     * Passes only when the block throws NumberFormatException. Any other exception propagates, and
     * a normal return fails with an AssertionError.
     */
    private fun assertThrowsNumberFormat(block: () -> Unit) {
        try {
            block()
        } catch (expected: NumberFormatException) {
            return
        }
        throw AssertionError("NumberFormatException expected")
    }
}
