/*
 * Helpers for Android screens: coloured clickable spans on TextViews, soft-keyboard control,
 * version and number formatting, phone masking, countdown text, JPEG export and an emoji check.
 * Each helper is a stateless companion function that reads only its arguments, the app context or
 * the installed app version. The span helpers rebuild the TextView's current text, add spans, then
 * assign it back with LinkMovementMethod so taps reach the ClickableSpans.
 */
package com.cyrovo.hotbull.utils

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Environment
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.Utils
import com.cyrovo.hotbull.R
import com.cyrovo.hotbull.ui.common.WebActivity
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.math.BigDecimal
import android.content.Context

/**
 * Has only companion members, so every helper is called as CommonUtils.name() without an instance.
 */
class CommonUtils {

    companion object {

        /**
         * Colours and links two fixed ranges of the TextView's current text, 9 until 13 and 14
         * until 18, each opening WebActivity with its own title and page. The text must already be
         * set and be at least 18 characters long, or setSpan throws IndexOutOfBoundsException.
         */
        fun setAgreementTxt(
            context: Context, tvAgreement: TextView,
            colorResId: Int = R.color.colorAccent, isUnderLine: Boolean = false
        ) {
            val spannableString = SpannableStringBuilder(tvAgreement.text)
            spannableString.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context, colorResId
                    )
                ), 9, 13, Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            spannableString.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context, colorResId
                    )
                ), 14, 18, Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            // updateDrawState does not call super, so ClickableSpan's default link colour is never
            // applied and the ForegroundColorSpan colour stays visible; only the underline follows
            // isUnderLine.
            spannableString.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    WebActivity.launch(
                        Utils.getApp(), StringUtils.getString(R.string.user_agreement),
                        "http://203.0.113.10/agreement/agreement.html"
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = isUnderLine
                }
            }, 9, 13, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

            spannableString.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    WebActivity.launch(
                        Utils.getApp(), StringUtils.getString(R.string.privacy_policy),
                        "http://203.0.113.10/agreement/privacy.html"
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = isUnderLine
                }
            }, 14, 18, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            // A fully transparent highlight hides the press background that LinkMovementMethod
            // draws over a tapped span.
            tvAgreement.highlightColor = Color.parseColor("#00000000")
            // Without LinkMovementMethod the TextView sends no touch events to the ClickableSpans,
            // so onClick would never run.
            tvAgreement.movementMethod = LinkMovementMethod.getInstance()
            tvAgreement.text = spannableString
        }


        /**
         * General form of the agreement helper: start is inclusive and end exclusive, so start = 2
         * and end = 5 colour characters 2, 3 and 4. The underline and colour drawn at tap time
         * come from the caller's clickableSpan.
         */
        fun setTextColorClick(
            context: Context, textView: TextView, start: Int, end: Int,
            colorResId: Int = R.color.colorAccent, clickableSpan: ClickableSpan
        ) {
            val spannableString = SpannableStringBuilder(textView.text)
            spannableString.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context,
                        colorResId
                    )
                ),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            textView.highlightColor = Color.parseColor("#00000000")
            textView.movementMethod = LinkMovementMethod.getInstance()
            textView.text = spannableString
        }

        /**
         * 显示或者隐藏键盘
         */
        fun showOrHide(context: Context) {
            val imm: InputMethodManager =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // toggleSoftInput shows the keyboard when hidden and hides it when shown, so the
            // result depends on the current state.
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
        }

        /**
         * Hides the keyboard for the window that holds view, so view should be attached for its
         * windowToken to be set.
         */
        fun showOrHide(context: Context, view: View) {
            val imm: InputMethodManager =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0) //强制隐藏键盘
        }

        /**
         * 隐藏键盘
         *
         * @param activity
         */
        fun showOrHide(activity: Activity) {
            val manager = activity
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Requires a focused view: the !! on currentFocus throws NullPointerException when
            // nothing has focus.
            manager.hideSoftInputFromWindow(
                activity.currentFocus!!.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        }

        /**
         * 通过转换为数字比较版本大小
         */
        fun isNewVersion(serviceVsn: String): Boolean {
            // Compared part by part as numbers, a missing part as 0, so "1.1" is newer than "1.0.9";
            // a part counts its leading digits only, so "1.0.1-beta" reads as 1.0.1.
            val service = serviceVsn.split(".").map { it.takeWhile(Char::isDigit).toIntOrNull() ?: 0 }
            val currVsn = AppUtils.getAppVersionName().split(".").map { it.takeWhile(Char::isDigit).toIntOrNull() ?: 0 }
            LogUtils.d("isNewVersion: service$service;currVsn$currVsn")
            // Example: server "2.0" against installed "1.9.9" gives diff [1, -9, -9]; the first
            // non-zero entry is 1, so the result is true. Equal versions give all zeros and return
            // false.
            val diff = (0 until maxOf(service.size, currVsn.size)).map { service.getOrElse(it) { 0 } - currVsn.getOrElse(it) { 0 } }
            return (diff.firstOrNull { it != 0 } ?: 0) > 0
        }

        /**
         * 处理手机号 中间部分显示为****
         */
        fun dealPhoneNo(phoneNo: String): String {
            if (TextUtils.isEmpty(phoneNo)) return ""
            // Past 7 characters, the first 3 and last 4 are kept: "13812345678" becomes
            // "138****5678"; a shorter number keeps its first 3 only.
            return if (phoneNo.length > 7) {
                val start = phoneNo.substring(0, 3)
                val end = phoneNo.substring(phoneNo.length - 4)
                start + "****" + end
            } else {
                val start = phoneNo.take(3)
                start + "****"
            }
        }


        fun getFile(bitmap: Bitmap): File {
            // The default name is the current time in milliseconds plus ".jpg", so two calls
            // within the same millisecond share a file.
            return getFile(bitmap, System.currentTimeMillis().toString() + ".jpg")
        }

        fun getFile(bitmap: Bitmap, path: String): File {
            val baos = ByteArrayOutputStream()
            // Compresses the whole bitmap into memory at JPEG quality 50 before any file is
            // touched.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos)
            // path is resolved against the external storage root, so it is a relative name such as
            // "a.jpg".
            val mFile = File(Environment.getExternalStorageDirectory(), path)
            // A failure is printed and the file deleted, so the returned File does not exist.
            try {
                // createNewFile returns false for an existing file; the FileOutputStream below
                // still truncates and overwrites it.
                mFile.createNewFile()
                FileOutputStream(mFile).use { fos ->
                    val inputStream = ByteArrayInputStream(baos.toByteArray())
                    var readLength: Int
                    val buf =
                        ByteArray(1024 * 100)
                    // Copies the in-memory JPEG in chunks of up to 100 KB; use closes the stream
                    // even when a write throws.
                    while (inputStream.read(buf).also { readLength = it } != -1) {
                        fos.write(buf, 0, readLength)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                mFile.delete()
            }
            return mFile
        }

        /**
         * bigDecimal大数转换 保留指定小数位 多余的位数直接舍去
         */
        fun getBigDecimal(str: String?): String {
            return getBigDecimal(str, 4, false)
        }

        fun getBigDecimalWithoutZeros(str: String?): String {
            return getBigDecimal(str, 4, true)
        }

        fun getBigDecimal(str: String?, scale: Int, trim: Boolean): String {

            var string = str

            // Null, empty or any zero value such as "0.00" becomes "0"; with trim it returns "0"
            // at once, and without trim it goes on to "0.0000" at scale 4.
            if (TextUtils.isEmpty(string) || string!!.toDouble() == 0.0) {
                string = "0"
                if (trim) return string
            }

            if (trim) {
                // With trim, "1.50009" becomes "1.5000" and then "1.5"; toPlainString keeps the
                // result out of exponent form.
                return BigDecimal(string).setScale(
                    scale,
                    BigDecimal.ROUND_DOWN
                ).stripTrailingZeros().toPlainString()
            }
            return BigDecimal(string).setScale(scale, BigDecimal.ROUND_DOWN).toPlainString()
        }

        /**
         * long转 时分秒
         */
        fun getCountTimeByLong(finishTime: Long): String {
            // Milliseconds are truncated to whole seconds, so 3,725,999 ms gives 3725 s, which
            // becomes 1 h, 2 min and 5 s and formats as "01:02:05".
            var totalTime: Int = (finishTime / 1000).toInt()
            var hour = 0
            var minute = 0
            var second = 0
            if (3600 <= totalTime) {
                hour = totalTime / 3600
                totalTime -= 3600 * hour
            }
            if (60 <= totalTime) {
                minute = totalTime / 60
                totalTime -= 60 * minute
            }
            // A negative input skips every branch and leaves all parts at 0, which formats as
            // "00:00".
            if (0 <= totalTime) {
                second = totalTime
            }
            val sb = StringBuilder()
            // The hour field appears only when non-zero, so 65,000 ms gives "01:05", not
            // "00:01:05"; hours of 100 or more print unpadded.
            if (hour > 0) {
                if (hour < 10) {
                    sb.append("0").append(hour).append(":")
                } else {
                    sb.append(hour).append(":")
                }
            }
            if (minute < 10) {
                sb.append("0").append(minute).append(":")
            } else {
                sb.append(minute).append(":")
            }
            if (second < 10) {
                sb.append("0").append(second)
            } else {
                sb.append(second)
            }
            return sb.toString()
        }


        /**
         * 检测是否有emoji表情
         */
        fun containsEmoji(source: String): Boolean {
            val len = source.length
            // Checks single UTF-16 chars, so an emoji outside the Basic Multilingual Plane is
            // caught through its surrogate halves, which lie outside every allowed range. An empty
            // string returns false.
            for (i in 0 until len) {
                val codePoint = source[i]
                if (!isEmojiCharacter(codePoint)) { //如果不能匹配,则该字符是Emoji表情
                    return true
                }
            }
            return false
        }


        /**
         * Returns true for NUL, tab, line feed, carriage return, 0x20 to 0xD7FF and 0xE000 to
         * 0xFFFD. Any other char, including surrogates and other control characters, makes
         * containsEmoji return true.
         */
        private fun isEmojiCharacter(codePoint: Char): Boolean {
            return codePoint == 0x0.toChar() || codePoint == 0x9.toChar() || codePoint == 0xA.toChar() || codePoint == 0xD.toChar() || codePoint >= 0x20.toChar() && codePoint <= 0xD7FF.toChar() || codePoint >= 0xE000.toChar() && codePoint <= 0xFFFD.toChar()
        }
    }
}
