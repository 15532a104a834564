/*
 * Saves an OkHttp response body to a file and reports progress, failure and the saved path through
 * callbacks. The flow copies the body in 8 KB chunks, emitting a DowloadProcess after each chunk,
 * then one DowloadSuccess, or a DowloadErron if any step throws. startDownload collects that flow
 * on the main dispatcher and hands each status to the callback registered through process, error
 * or success.
 */
package com.cyrovo.hotbull.dialog.update

import android.content.Context
import android.webkit.MimeTypeMap
import com.blankj.utilcode.util.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.ResponseBody
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream

class DownloadBuild(val body: ResponseBody) {
    /**
     * Each callback defaults to a no-op, so any status without a registered handler is ignored.
     */
    private var process: ((currentLength: Long, length: Long, process: Float) -> Unit) = { _, _, _ -> }

    /**设置文件名 */
    var setFileName: () -> String? = { null }
    private val context: Context = Utils.getApp()
    private var error: ((t: Throwable) -> Unit) = {}
    private var success: ((path: String) -> Unit) = {}

    val flow: Flow<DowloadStatus> = flow<DowloadStatus> {
        var outputStream: FileOutputStream? = null
        try {
            val length = body.contentLength()
            val contentType = body.contentType()?.toString()
            val inputStream = body.byteStream()
            // Without a supplied name, the file is named from the current time in milliseconds
            // plus the extension MimeTypeMap maps from the response's content type, such as "pdf"
            // for "application/pdf".
            val fileName =
                setFileName() ?: "${System.currentTimeMillis()}.${
                    MimeTypeMap.getSingleton().getExtensionFromMimeType(contentType)
                }"
            val file = File(fileName)
            outputStream = FileOutputStream(file)
            var currentLength = 0
            val bufferSize = 1024 * 8
            val buffer = ByteArray(bufferSize)
            val bufferedInputStream = BufferedInputStream(inputStream, bufferSize)
            var readLength: Int

            // read returns -1 only at the end of the stream; each pass copies up to 8192 bytes.
            while (bufferedInputStream.read(buffer, 0, bufferSize).also { readLength = it } != -1) {
                outputStream.write(buffer, 0, readLength)
                currentLength += readLength
                // Progress is a fraction, not a percentage: 4096 of 8192 bytes gives 0.5. An
                // unknown length (-1) shows no progress.
                val progress = if (length > 0) currentLength * 1.0F / length else 0F
                emit(
                    DowloadStatus.DowloadProcess(
                        currentLength.toLong(),
                        length,
                        progress
                    )
                )
            }
            bufferedInputStream.close()
            outputStream.close()
            inputStream.close()
            // Success is emitted only after the whole body has been written and the streams
            // closed.
            emit(DowloadStatus.DowloadSuccess(file.path))
        } catch (e: Exception) {
            emit(DowloadStatus.DowloadErron(e))
        } finally {
            // On a failure too: the file and the response's stream are released
            outputStream?.close()
            body.close()
        }
    }

    fun process(process: (currentLength: Long, length: Long, process: Float) -> Unit) {
        this.process = process
    }

    fun error(error: (t: Throwable) -> Unit) {
        this.error = error
    }

    fun success(success: (path: String) -> Unit) {
        this.success = success
    }

    suspend fun startDownload() {
        withContext(Dispatchers.Main) {
            // flowOn runs the reading and writing on the IO dispatcher, while collect runs on
            // Main, so every callback runs on the main thread.
            flow.flowOn(Dispatchers.IO)
                .collect {
                    when (it) {
                        is DowloadStatus.DowloadErron -> {
                            error.invoke(it.t)
                        }

                        is DowloadStatus.DowloadProcess -> {
                            process.invoke(it.currentLength, it.length, it.process)
                        }

                        is DowloadStatus.DowloadSuccess -> {
                            success.invoke(it.path)
                        }
                    }
                }
        }
    }
}
