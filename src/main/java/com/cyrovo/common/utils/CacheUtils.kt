/*
 * Measures and empties the app's internal cache directory, and also its external one while
 * external storage is mounted. Byte totals are formatted as K, M or G with at most two decimals.
 */
package com.cyrovo.common.utils

import android.content.Context
import android.os.Environment
import java.io.File
import java.math.BigDecimal

/**
 * 应用缓存（内部和外部缓存目录）的大小和清除
 */
object CacheUtils {

    /**
     * 缓存总大小，如 "0K"、"12.5K"、"3.02M"
     */
    fun getTotalCacheSize(context: Context): String {
        var size = getFolderSize(context.cacheDir)
        // The external cache counts only while storage is mounted; externalCacheDir can still be
        // null, and getFolderSize reads that as 0.
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            size += getFolderSize(context.externalCacheDir)
        }
        return getFormatSize(size.toDouble())
    }

    /**
     * 清除缓存目录中的内容，目录本身保留
     */
    fun clearAllCache(context: Context) {
        deleteDirContent(context.cacheDir)
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            deleteDirContent(context.externalCacheDir)
        }
    }

    private fun deleteDirContent(dir: File?) {
        dir?.listFiles()?.forEach { it.deleteRecursively() }
    }

    private fun getFolderSize(file: File?): Long {
        if (file == null || !file.exists()) return 0
        if (file.isFile) return file.length()
        // Adds up the file sizes under the folder, recursing into subfolders; a folder that
        // listFiles cannot read returns null there and counts as 0.
        return file.listFiles()?.sumOf { getFolderSize(it) } ?: 0
    }

    /**
     * Sizes under 1 KB show as "0K"; larger ones get two decimals with trailing zeros dropped,
     * e.g. 1536 bytes is "1.5K".
     */
    private fun getFormatSize(size: Double): String {
        val kiloByte = size / 1024
        if (kiloByte < 1) {
            return "0K"
        }
        val megaByte = kiloByte / 1024
        if (megaByte < 1) {
            return format(kiloByte) + "K"
        }
        val gigaByte = megaByte / 1024
        if (gigaByte < 1) {
            return format(megaByte) + "M"
        }
        return format(gigaByte) + "G"
    }

    private fun format(value: Double): String {
        // Rounds half up to two places, then drops trailing zeros: 1.50 prints as 1.5, and 10.00
        // strips to 1E+1, which toPlainString still prints as 10.
        return BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString()
    }
}
