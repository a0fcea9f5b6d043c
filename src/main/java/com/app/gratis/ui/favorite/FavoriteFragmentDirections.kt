/*
 * Builds the favourites screen's action to a product detail, storing the product's identifiers,
 * image, position and favourite flag in a Bundle.
 */
package com.app.gratis.ui.favorite

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selvovo.android.R

/** Safe-args directions of favoriteFragment (res/xml/nav_graph.xml). */
class FavoriteFragmentDirections private constructor() {

    /**
     * Pairs the action id with its Bundle; the default empty Bundle is always replaced here.
     */
    private data class ActionDirections(
        override val actionId: Int,
        override val arguments: Bundle = Bundle()
    ) : NavDirections

    companion object {
        /** Product detail of a list's product; its Args read the same keys as the home page's. */
        fun productDetailAction(
            id: String,
            productId: String?,
            image: String?,
            position: String?,
            isFavorite: Boolean
        ): NavDirections = ActionDirections(R.id.productDetailAction, Bundle().apply {
            // These keys match those of the barcode and catalogue actions; id is required and the
            // nullable strings are stored even when null.
            putString("id", id)
            putString("productId", productId)
            putString("image", image)
            putString("position", position)
            putBoolean("isFavorite", isFavorite)
        })
    }
}
