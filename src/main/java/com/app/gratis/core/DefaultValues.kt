/*
 * Holds the type string of stored cancel reasons, also reachable as cancelReasonType().
 */
package com.app.gratis.core

object DefaultValues {
    /** The type of the order-cancel reasons stored in Room. */
    const val defaultType = "cancel"

    @JvmStatic
    fun cancelReasonType() = defaultType
}
