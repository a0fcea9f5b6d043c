/*
 * Pairs a category id with its name for a brand landing page.
 */
package com.selvovo.android.core.client.models

data class BrandLandingPageCategory(
    val id: String,
    val name: String
)
