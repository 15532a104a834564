/*
 * A download reports progress, success with a file path, or failure with its throwable, as one
 * closed set of states.
 */
package com.cyrovo.hotbull.dialog.update

sealed class DowloadStatus {
    class DowloadProcess(
        val currentLength: Long,
        val length: Long,
        val process: Float
    ) : DowloadStatus()

    class DowloadSuccess(val path: String) : DowloadStatus()

    class DowloadErron(val t: Throwable) : DowloadStatus()
}
