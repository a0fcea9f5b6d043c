/*
 * Carries the buy-together products into backProductDialog and back out of its argument Bundle,
 * under a single Parcelable key.
 */
package com.app.gratis.ui.shoppingCart

import android.os.Bundle
import androidx.navigation.NavArgs
import com.app.gratis.service.retterResponse.btcProduct.BtcProductResponse

/**
 * Safe-args arguments of backProductDialog: the cart's buy-together products (Cart.getBtcProducts),
 * as ShoppingCartFragment writes them.
 */
data class BackProductDialogArgs(val products: BtcProductResponse) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putParcelable("products", products) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BackProductDialogArgs {
            // Sets the Bundle's class loader to this app's, so the Parcelable response class can
            // be found while unparcelling.
            bundle.classLoader = BackProductDialogArgs::class.java.classLoader
            // getParcelable(String) is deprecated on newer Android levels.
            @Suppress("DEPRECATION")
            val products = bundle.getParcelable<BtcProductResponse>("products")
                ?: throw IllegalArgumentException("backProductDialog needs its products")
            return BackProductDialogArgs(products)
        }
    }
}
