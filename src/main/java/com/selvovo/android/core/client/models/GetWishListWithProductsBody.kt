/*
 * Requires a list id; page is optional and defaults to null.
 */
package com.selvovo.android.core.client.models

data class GetWishListWithProductsBody (
    val listId: String,
    val page: Int? = null
) {
}
