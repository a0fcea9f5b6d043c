/*
 * Pairs an attribute string with an order string; the class checks neither value.
 */
package com.selvovo.android.core.client.models

data class Sort(
    val attribute: String,
    val order: String
)
