/*
 * Turns text into a QR code bitmap with ZXing: encode builds a bit matrix, paints each module in
 * one of two colors, and may draw an icon over the middle. All settings are read from the Builder
 * once, at construction, so later Builder calls do not change an encoder already built.
 */
package com.cyrovo.hotbull.utils.qrcode

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

/**
 * 二维码生成：码点颜色、背景色、中间的图标通过 Builder 设置
 */
class QRCodeEncoder private constructor(builder: Builder) {

    private val size = builder.size
    private val foregroundColor = builder.foregroundColor
    private val backgroundColor = builder.backgroundColor
    private val centerImage = builder.centerImage

    /**
     * 把文字编成二维码图片；内容为空或编码失败时返回 null
     */
    fun encode(content: String?): Bitmap? {
        if (content.isNullOrEmpty()) {
            return null
        }
        // MARGIN 1 keeps a quiet zone one module wide around the code.
        val hints = hashMapOf<EncodeHintType, Any>(
            EncodeHintType.CHARACTER_SET to "UTF-8",
            EncodeHintType.MARGIN to 1,
            // 中间盖了图标时用最高容错，保证仍能识别
            EncodeHintType.ERROR_CORRECTION to
                    if (centerImage == null) ErrorCorrectionLevel.M else ErrorCorrectionLevel.H
        )
        // Only WriterException is turned into null; other exceptions reach the caller.
        val matrix = try {
            QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints)
        } catch (e: WriterException) {
            return null
        }
        // ZXing can return a matrix larger than size when the code needs more modules, so the
        // dimensions come from the matrix.
        val width = matrix.width
        val height = matrix.height
        val pixels = IntArray(width * height)
        for (y in 0 until height) {
            for (x in 0 until width) {
                // Row-major index: at width 400, x 3 and y 2 land at 2 * 400 + 3 = 803.
                pixels[y * width + x] = if (matrix.get(x, y)) foregroundColor else backgroundColor
            }
        }
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        // The icon is drawn after setPixels, so it covers the modules beneath it.
        centerImage?.let { drawCenterImage(bitmap, it) }
        return bitmap
    }

    /**
     * 图标占二维码边长的五分之一，画在正中间
     */
    private fun drawCenterImage(bitmap: Bitmap, image: Drawable) {
        // For a 400-pixel code: imageSize 80, left and top (400 - 80) / 2 = 160, so the icon spans
        // 160 to 240 on both axes.
        val imageSize = bitmap.width / 5
        val left = (bitmap.width - imageSize) / 2
        val top = (bitmap.height - imageSize) / 2
        val canvas = Canvas(bitmap)
        image.setBounds(left, top, left + imageSize, top + imageSize)
        image.draw(canvas)
    }

    class Builder {
        internal var size = 400
        internal var foregroundColor = Color.BLACK
        internal var backgroundColor = Color.WHITE
        internal var centerImage: Drawable? = null

        /**
         * 背景色（码点以外的颜色）
         */
        fun backgroundColor(@ColorInt color: Int): Builder {
            backgroundColor = color
            return this
        }

        /**
         * 二维码中间的图标
         */
        fun centerImage(context: Context, @DrawableRes resId: Int): Builder {
            // If getDrawable yields null, centerImage stays null, and encode then uses level M and
            // draws no icon.
            centerImage = ContextCompat.getDrawable(context, resId)
            return this
        }

        fun build(): QRCodeEncoder {
            return QRCodeEncoder(this)
        }
    }
}
