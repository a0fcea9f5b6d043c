/*
 * Builds the navigation action from the barcode reader to a product's detail screen, packing the
 * scanned product's values into a Bundle under fixed string keys that the destination reads back.
 */
package com.app.gratis.ui.barcodeReader

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selvovo.android.R

/** Safe-args directions of barcodeReaderFragment (res/xml/nav_graph.xml). */
class BarcodeReaderFragmentDirections private constructor() {

    /**
     * Pairs an action id with its argument Bundle so the navigation component can navigate with
     * both.
     */
    private data class ActionDirections(
        override val actionId: Int,
        override val arguments: Bundle = Bundle()
    ) : NavDirections

    companion object {
        /** Product detail of the scanned product; its Args read the same keys. */
        fun getProductDetail(
            id: String,
            productId: String?,
            image: String?,
            position: String?,
            isFavorite: Boolean
        ): NavDirections = ActionDirections(R.id.getProductDetail, Bundle().apply {
            putString("id", id)
            putString("productId", productId)
            putString("image", image)
            putString("position", position)
            putBoolean("isFavorite", isFavorite)
        })
    }
}
