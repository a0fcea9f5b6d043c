/*
 * Holds a list of product id strings for a by-ids request.
 */
package com.selvovo.android.core.client.models

data class RioRequestGetProductsByIds(
    val idList: List<String>
)
