// Stand-in for the download library com.download.library (not served by Maven Central): what a
// download was asked with.
package com.download.library

/** The settings of one download: its URL and the file it is written to. */
open class Extra(val url: String?, val file: java.io.File?)
