/*
 * Pairs sales-count and new-products data, each with its own active flag.
 */
package com.selvovo.android.core.client.models

/**
 * Either map may be null whatever its active flag says.
 */
data class HomepageProducts(val salesCountData : Map<String, List<SearchProduct>>? ,
                            val newProductsData : Map<String, List<SearchProduct>>?,
                            val salesCountDataIsActive : Boolean,
                            val newProductsDataIsActive : Boolean)
