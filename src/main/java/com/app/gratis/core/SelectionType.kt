/*
 * Names the two kinds of change a cancel/return row reports, as the strings its fragment compares.
 */
package com.app.gratis.core

/**
 * What a row of the cancel/return list reports to its fragment (CancelOrderAdapter): a quantity
 * picked in its quantity spinner, or a reason picked in its reason spinner (with the index
 * picked).
 */
object SelectionType {

    @JvmStatic
    fun quantity() = "quantity"

    @JvmStatic
    fun reason() = "reason"
}
