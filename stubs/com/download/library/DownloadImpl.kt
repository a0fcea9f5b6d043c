// Stand-in for the download library com.download.library (not served by Maven Central): a plain
// HTTP download into a file, its result posted to the main thread. Only the calls the app makes:
// DownloadImpl.getInstance(context).url(u).d(quiet).e(targetFile).c(autoOpen).a(listener).
package com.download.library

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import java.io.File
import java.net.URL

class DownloadImpl private constructor(private val context: Context) {

    /** One download being set up. */
    class Request internal constructor(private val context: Context, private val url: String) {
        private var target: File? = null

        /** Quiet download (no notification); this stand-in never shows one. */
        fun d(quiet: Boolean): Request = this

        /** The file (or folder, then named after the URL's last segment) to write to. */
        fun e(file: File?): Request = apply { target = file }

        /** Whether to open the file when done; the listener does that here. */
        fun c(autoOpen: Boolean): Request = this

        /** Starts the download; [listener] hears the result on the main thread. */
        fun a(listener: DownloadListenerAdapter?) {
            val name = url.substringAfterLast('/').substringBefore('?').ifEmpty { "download" }
            val file = target?.let { if (it.isDirectory) File(it, name) else it } ?: File(context.cacheDir, name)
            Thread {
                val error = runCatching {
                    file.parentFile?.mkdirs()
                    URL(url).openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
                }.exceptionOrNull()
                Handler(Looper.getMainLooper()).post {
                    listener?.onResult(error, if (error == null) Uri.fromFile(file) else null, url, Extra(url, file))
                }
            }.start()
        }
    }

    fun url(url: String): Request = Request(context, url)

    companion object {
        @JvmStatic
        fun getInstance(context: Context): DownloadImpl = DownloadImpl(context.applicationContext)
    }
}
