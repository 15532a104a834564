/*
 * Shows an app update prompt built from an UpdateResponse.Bean passed in the fragment arguments,
 * then downloads and installs the new APK. Tapping update hands the bean's URL to initDownApp,
 * which locks the buttons and picks a Downloads path; downFile then writes the body there on the
 * main dispatcher and moves the progress bar. A finished file goes to installationApp, which
 * starts the system installer and dismisses the dialog. A failed request or download goes through
 * downloadFailed, which gives the buttons back. The isForce argument hides close and takes over
 * the back key.
 */
package com.cyrovo.hotbull.dialog.update

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import androidx.core.content.FileProvider
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.cyrovo.common.base.BaseDialogFragment
import com.cyrovo.common.config.AppConfig
import com.cyrovo.common.extension.gone
import com.cyrovo.common.extension.invisible
import com.cyrovo.common.extension.setOnClickListener
import com.cyrovo.common.extension.visible
import com.cyrovo.hotbull.R
import com.cyrovo.hotbull.api.ApiService
import com.cyrovo.hotbull.api.response.UpdateResponse
import com.cyrovo.hotbull.databinding.DialogUpdateBinding
import com.cyrovo.hotbull.ui.common.MainActivity
import java.io.File
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class UpdateDialog : BaseDialogFragment<UpdateViewModel, DialogUpdateBinding>() {


    override fun getLayoutId() = R.layout.dialog_update
    private var onDismissListener: DialogInterface.OnDismissListener? = null
    private var authority: String? = null

    override fun init(savedInstanceState: Bundle?) {
        mIsCancelable = true
        mHeight = 1f
        mWidth = .8f
        authority = requireContext().packageName + ".FileProvider"
        // isForce defaults to false when absent, but "bean" has no default, so the arguments must
        // carry it or the cast fails.
        val isForce = arguments?.getBoolean("isForce") ?: false
        val bean = arguments?.getSerializable("bean") as UpdateResponse.Bean
        mBinding.run {
            tvContent.text = bean.updateInfoCN
            progressBar.setReachedBarHeight(15F)
            progressBar.setUnreachedBarHeight(15F)
            progressBar.setProgressTextColor(ColorUtils.getColor(R.color.colorAccent))
            progressBar.setReachedBarColor(ColorUtils.getColor(R.color.colorAccent))
            progressBar.setUnreachedBarColor(ColorUtils.getColor(R.color.text_hint))

            tvContent.text = bean.updateInfoCN
            tvVersion.text = bean.updateTitleCN

            setOnClickListener(btUpdate) {
                btUpdate.visibility = View.GONE
                progressBar.visibility = View.VISIBLE
                initDownApp(bean.downloadUrl)
            }
            setOnClickListener(ivClose) {
                dismiss()
            }
        }

        dialog?.run {
            setCanceledOnTouchOutside(false)
            if (isForce) {
                mBinding.ivClose.gone()
                mIsCancelable = false
                // Back key closes the host activity unless it is the main screen
                setOnKeyListener(DialogInterface.OnKeyListener { dialog, keyCode, event ->
                    when {
                        keyCode == KeyEvent.KEYCODE_BACK -> {
                            if (activity !is MainActivity) {
                                requireActivity().finish()

                            }
                            // Returning true consumes every back press, so a forced dialog never
                            // closes itself this way; on the main screen back does nothing at all.
                            true
                        }
                        else -> false
                    }
                })
            } else {
                mIsCancelable = true
            }
        }
    }

    /**
     * Hides close and disables update before the request starts, so the user can neither leave nor
     * start a second download until downloadFailed hands the buttons back.
     */
    private fun initDownApp(downloadUrl: String) {
        mBinding.progressBar.visible()
        mBinding.ivClose.invisible()
        mBinding.ivClose.isClickable = false
        mBinding.btUpdate.isClickable = false
        mBinding.btUpdate.setBackgroundResource(R.drawable.actionbar_shadow_up)
        // The name comes from the app's name, so an app named Foo downloads to <public
        // Downloads>/Foo.apk, and a later download uses that same path.
        val fileName: String =
            AppUtils.getAppName() + ".apk"
        val externalStoragePublicDirectory =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        val dir = externalStoragePublicDirectory.path + "/"
        val dirFile = File(dir)
        if (!dirFile.exists()) {
            dirFile.mkdirs()
        }
        downFile(downloadUrl, dir + fileName)
    }

    private fun downFile(downloadUrl: String, path: String) {
        // A URL that is empty or has no slash, such as "app.apk", is turned away before any
        // request with a toast, and the dialog closes.
        if (TextUtils.isEmpty(downloadUrl) || downloadUrl.lastIndexOf("/") == -1) {
            ToastUtils.showShort(R.string.empty_path)
            dismiss()
            return
        }
        // A failed request (offline, a server error) ends like a failed download
        GlobalScope.launch(Dispatchers.Main + CoroutineExceptionHandler { _, _ -> downloadFailed() }) {
            // Runs on the main dispatcher so the callbacks below can touch the views directly.
            val service = AppConfig.retrofit.create(ApiService::class.java)
            val body = service.download(downloadUrl)

            val build: DownloadBuild = body.download {
                success { filePath ->
                    val file = File(filePath)
                    // Only an existing file goes to the installer; otherwise just a toast is shown
                    // and the dialog stays open.
                    if (file.exists()) {
                        installationApp(file)
                    } else {
                        ToastUtils.showShort(R.string.error_package)
                    }
                }
                error {
                    downloadFailed()
                }
                // The third value is read as a fraction of the whole: 0.42 becomes 42 on the bar.
                process { _, _, process ->
                    mBinding.progressBar.progress = (100 * process).toInt()
                }
                // The download is written to the path chosen in initDownApp.
                setFileName = {
                    path
                }
            }
            build.startDownload()
        }
    }

    fun installationApp(file: File) {
        try {
            var install: Intent?
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val apkUri =
                    FileProvider.getUriForFile(
                        Utils.getApp(),
                        authority.toString(),
                        file
                    )
                install = Intent(Intent.ACTION_VIEW)

                install.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                install.setDataAndType(apkUri, "application/vnd.android.package-archive")
            } else {
                install = Intent(Intent.ACTION_VIEW)
                install.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive")
                install.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            requireContext().startActivity(install)
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.showShort(R.string.install_failed)
        }

        dismiss()
    }

    /** Gives the buttons back (close only when the update is not forced) so the update can be tried again. */
    private fun downloadFailed() {
        ToastUtils.showShort(R.string.download_failed)
        mBinding.progressBar.gone()
        mBinding.btUpdate.visible()
        mBinding.btUpdate.isClickable = true
        mBinding.btUpdate.setBackgroundResource(R.drawable.sel_enable_button)
        // mIsCancelable is false only for a forced update, so close reappears just for optional
        // ones.
        if (mIsCancelable) mBinding.ivClose.visible()
        mBinding.ivClose.isClickable = true
    }

    /**
     * Forwards the dismissal to the single listener set through setOnDismissListener, if any; a
     * later call replaces the earlier listener.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        LogUtils.d("ondismiss")
        onDismissListener?.onDismiss(dialog)
    }

    fun setOnDismissListener(listener: DialogInterface.OnDismissListener) {
        onDismissListener = listener
    }

    companion object {
        /**
         * Returns a dialog without arguments; init reads "bean" and "isForce" from them, so the
         * caller sets them before showing it.
         */
        fun newInstance(): UpdateDialog {
            return UpdateDialog()
        }
    }
}
