/*
 * Builds the catalogue's action to a product detail screen, writing the product's id, optional
 * productId, image and position strings and its favourite flag into a Bundle.
 */
package com.app.gratis.ui.catalog

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selvovo.android.R

/** Safe-args directions of catalogFragment (res/xml/nav_graph.xml). */
class CatalogFragmentDirections private constructor() {

    /**
     * Navigation reads actionId to pick the destination and hands arguments to it.
     */
    private data class ActionDirections(
        override val actionId: Int,
        override val arguments: Bundle = Bundle()
    ) : NavDirections

    companion object {
        /** Product detail of a product linked from the catalogue; its Args read the same keys. */
        fun actionCatalogToProduct(
            id: String,
            productId: String?,
            image: String?,
            position: String?,
            isFavorite: Boolean
        ): NavDirections = ActionDirections(R.id.actionCatalogToProduct, Bundle().apply {
            // id is required while the other strings may be null; a null value is still stored
            // under its key.
            putString("id", id)
            putString("productId", productId)
            putString("image", image)
            putString("position", position)
            putBoolean("isFavorite", isFavorite)
        })
    }
}
