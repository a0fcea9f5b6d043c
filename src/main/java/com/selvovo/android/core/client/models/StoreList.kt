/*
 * Wraps a list of Store values in a single object.
 */
package com.selvovo.android.core.client.models

data class StoreList(
    val storeList: List<Store>
)
