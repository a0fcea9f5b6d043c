/*
 * Groups BrandWithImage entries under gratisBrands together with an active flag.
 */
package com.selvovo.android.core.client.models

data class BrandsWithImage(val gratisBrands: List<BrandWithImage>, val active: Boolean)
