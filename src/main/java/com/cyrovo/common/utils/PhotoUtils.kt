package com.cyrovo.common.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.core.content.FileProvider
import java.io.File

/**
 * 拍照或从相册选图，结果在 onActivityResult 中以 Uri 交给 listener
 */
class PhotoUtils(private val listener: OnPhotoResultListener) {

    companion object {
        const val REQUEST_TAKE_PHOTO = 0x1101
        const val REQUEST_SELECT_PHOTO = 0x1102
    }

    interface OnPhotoResultListener {
        fun onPhotoResult(uri: Uri?)

        fun onPhotoCancel()
    }

    private var picName = "photo"

    /** 拍照时输出的文件 */
    private var mCameraUri: Uri? = null

    /**
     * 拍照保存的文件名（不含扩展名）
     */
    fun setPicName(name: String) {
        picName = name
    }

    /**
     * The camera writes into <external cache>/photo/<picName>.jpg, shared through the app's
     * FileProvider (authority <package>.FileProvider) from Android 7 on.
     */
    fun takePicture(activity: Activity) {
        val dir = File(activity.externalCacheDir ?: activity.cacheDir, "photo")
        dir.mkdirs()
        val file = File(dir, "$picName.jpg")
        if (file.exists()) file.delete()
        val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(activity, activity.packageName + ".FileProvider", file)
        } else {
            Uri.fromFile(file)
        }
        mCameraUri = uri
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
            putExtra(MediaStore.EXTRA_OUTPUT, uri)
            addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        activity.startActivityForResult(intent, REQUEST_TAKE_PHOTO)
    }

    /**
     * 打开相册
     */
    fun selectPicture(activity: Activity) {
        val intent = Intent(Intent.ACTION_PICK).apply {
            setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        }
        activity.startActivityForResult(intent, REQUEST_SELECT_PHOTO)
    }

    /**
     * Hands the photo's Uri to the listener for this class's two request codes; other request
     * codes are ignored, and a result other than RESULT_OK counts as cancelled.
     */
    fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != REQUEST_TAKE_PHOTO && requestCode != REQUEST_SELECT_PHOTO) return
        if (resultCode != Activity.RESULT_OK) {
            listener.onPhotoCancel()
            return
        }
        when (requestCode) {
            REQUEST_TAKE_PHOTO -> listener.onPhotoResult(mCameraUri)
            REQUEST_SELECT_PHOTO -> listener.onPhotoResult(data?.data)
        }
    }
}
