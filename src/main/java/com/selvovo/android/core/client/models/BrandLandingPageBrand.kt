/*
 * Pairs a brand's id with its name for a brand landing page.
 */
package com.selvovo.android.core.client.models

data class BrandLandingPageBrand(
    val brandId: String,
    val brandName: String
)
