/*
 * Rebuilds productDetailFragment's arguments from a navigation Bundle: id is required and the rest
 * are optional.
 */
package com.app.gratis.ui.productDetail

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Safe-args arguments of productDetailFragment: the product's id (the instance id of its Product
 * cloud object), its product id, the image the list showed, its position in that list and whether
 * it is a favourite. MainPageFragmentDirections.getDetail and ProductListFragmentDirections write
 * these keys.
 */
data class ProductDetailFragmentArgs(
    val id: String,
    val productId: String? = null,
    val image: String? = null,
    val position: String? = null,
    val isFavorite: Boolean = false
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductDetailFragmentArgs {
            // Sets the Bundle's class loader to this class's loader before any value is read.
            bundle.classLoader = ProductDetailFragmentArgs::class.java.classLoader
            // A missing id throws IllegalArgumentException, so every navigation here must put it.
            // The other strings default to null and isFavorite defaults to false.
            return ProductDetailFragmentArgs(
                bundle.getString("id") ?: throw IllegalArgumentException("productDetailFragment needs an id"),
                bundle.getString("productId"),
                bundle.getString("image"),
                bundle.getString("position"),
                bundle.getBoolean("isFavorite", false)
            )
        }
    }
}
