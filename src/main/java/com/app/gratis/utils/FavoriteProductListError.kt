/*
 * Error callback that stores the throwable's message, or null if there is none, in
 * favoriteManager.error.
 */
package com.app.gratis.utils

class FavoriteProductListError(private val favoriteManager: FavoriteManager):(Throwable?) -> Unit{
    override fun invoke(e: Throwable?) {
        favoriteManager.error.value = e?.message
    }
}
