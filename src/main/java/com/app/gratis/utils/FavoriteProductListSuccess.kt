/*
 * Success callback for the favorite product list that publishes each response's body to
 * favoriteManager.removeFavoriteResult.
 */
package com.app.gratis.utils

import com.app.gratis.service.retterResponse.favoriteProduct.FavoriteProductResponse
import com.selradex.rio.cloud.SelraRenSuccessResponse

class FavoriteProductListSuccess(private val favoriteManager: FavoriteManager) :
    (SelraRenSuccessResponse<FavoriteProductResponse>) -> Unit {
    override fun invoke(it: SelraRenSuccessResponse<FavoriteProductResponse>) {
        // Only the body is kept; headers and status code are dropped.
        favoriteManager.removeFavoriteResult.value = it.body
    }
}
