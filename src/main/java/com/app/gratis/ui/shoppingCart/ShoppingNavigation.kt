/*
 * Sends the cart's buy-together dialog to a product page: ProductNavigator builds the home page's
 * detail directions, and navigate replays them from the home graph after closing the dialog.
 */
package com.app.gratis.ui.shoppingCart

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import com.app.gratis.ui.mainpage.MainPageFragmentDirections
import com.selvovo.android.R

/** Where the cart's screens lead: the product page of a buy-together product. */
object ShoppingNavigation {

    /**
     * The same object as ProductNavigator, reachable as a property.
     */
    val productNavigator = ProductNavigator

    object ProductNavigator {
        /** The product page (ProductDetailFragmentArgs), from the home page's action. */
        fun toProductDetail(
            id: String,
            productId: String?,
            image: String?,
            position: String?,
            isFavorite: Boolean
        ): NavDirections = MainPageFragmentDirections.getDetail(id, productId, image, position, isFavorite)
    }

    /**
     * Closes the dialog on top and goes to [directions] of the home page: the product screens live
     * in the home graph, and a destination is found only among the current screen's graph and its
     * parents, so the home graph is entered first.
     */
    fun navigate(navController: NavController, directions: NavDirections) {
        // Pops the top entry before entering the home graph; directions is then resolved from that
        // graph's start destination.
        navController.popBackStack()
        navController.navigate(R.id.nav_graph_home)
        navController.navigate(directions)
    }
}
