/*
 * Numbers runtime permission requests 1001 to 1003, so the result callback can tell which request
 * answered.
 */
package com.app.gratis.core

/** Request codes of runtime permission requests. */
object PermissionCodes {
    const val CAMERA = 1001

    /** Fine and coarse location. */
    @JvmStatic
    fun getLocation() = 1002
}

/** Writing to shared storage (downloads from web pages). */
fun PermissionCodes.storageRequestCode() = 1003
