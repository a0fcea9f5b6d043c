// Stand-in for the download library com.download.library (not served by Maven Central): the
// listener of a download.
package com.download.library

import android.net.Uri

/** Told once a download ends: [throwable] is null and [path] the saved file on success. */
open class DownloadListenerAdapter {
    open fun onResult(throwable: Throwable?, path: Uri?, url: String?, extra: Extra?): Boolean = false
}
