/*
 * Stores a failure's message in manager.error, or null for a null throwable.
 */
package com.app.gratis.utils

internal class EditWishListErrorCallback(private val manager: FavoriteManager) :
    (Throwable?) -> Unit {
    override fun invoke(t: Throwable?) {
        manager.error.value=t?.message
    }

}
