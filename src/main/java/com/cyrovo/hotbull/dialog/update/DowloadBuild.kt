/*
 * Wraps this body in a DownloadBuild, applies the configuring block and returns it.
 */
package com.cyrovo.hotbull.dialog.update

import okhttp3.ResponseBody

fun ResponseBody.download(block: DownloadBuild.() -> Unit): DownloadBuild {
    val build = DownloadBuild(this)
    build.block()
    return build
}
