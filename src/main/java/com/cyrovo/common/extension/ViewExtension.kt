/*
 * Visibility helpers exist both as View extensions and as vararg functions that skip null entries.
 * The click, dp-to-px and text helpers each pair a plain function with an extension or array form
 * that calls it. Each JvmName gives such a pair distinct names on the JVM, where they would
 * otherwise share one signature.
 */
package com.cyrovo.common.extension

import android.view.View
import android.widget.EditText
import com.blankj.utilcode.util.ConvertUtils

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun gone(vararg views: View?) {
    views.forEach { it?.gone() }
}

fun visible(vararg views: View?) {
    views.forEach { it?.visible() }
}

fun invisible(vararg views: View?) {
    views.forEach { it?.invisible() }
}

/**
 * One listener for several views; it receives the clicked view. Null views are skipped.
 */
fun setOnClickListener(vararg views: View?, onClick: (View) -> Unit) {
    // One listener instance is shared by all the views.
    val listener = View.OnClickListener { onClick(it) }
    views.forEach { it?.setOnClickListener(listener) }
}

/**
 * The same for views passed as one array.
 */
@JvmName("setOnClickListenerOfArray")
fun setOnClickListener(views: Array<out View?>, onClick: (View) -> Unit) {
    // Inside the parentheses, an argument after a vararg can only be given by name.
    setOnClickListener(*views, onClick = onClick)
}

/**
 * dp 转 px
 */
fun dp2px(dpValue: Float): Int = ConvertUtils.dp2px(dpValue)

@JvmName("dp2pxOf")
fun Float.dp2px(): Int = ConvertUtils.dp2px(this)

/**
 * 输入框去掉首尾空白的内容
 */
fun getTextToString(editText: EditText): String = editText.text.toString().trim()

@JvmName("textOf")
fun EditText.getTextToString(): String = getTextToString(this)

val EditText.textToString: String
    @JvmName("textToStringOf")
    get() = getTextToString(this)
