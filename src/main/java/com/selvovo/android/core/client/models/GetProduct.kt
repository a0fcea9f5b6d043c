/*
 * Immutable product record grouping identity, stock status, prices, images, analytics, badges and
 * attributes into a single value.
 */
package com.selvovo.android.core.client.models

/**
 * Every property is required with no defaults, and only badgeDescription may be null; as a data
 * class, equality and hashCode compare all fields.
 */
data class GetProduct (

    val id: String,

    val stockStatus: StockStatus,

    /**
    * Item Type
    */
    val itemType: kotlin.String,

    /**
    * Created At
    */
    val createdAt: kotlin.String,

    val prices: ProductPrice,

    /**
    * List of images
    */
    val images: kotlin.collections.List<Image>,

    /**
    * Analytic data
    */
    val analytics: Analytics,

    val badges: kotlin.collections.List<Badge>,

    val badgeDescription: kotlin.String?,

    val imageUrls: kotlin.collections.List<ImageUrl>,

    /**
    * List of attributes
    */
    val attributes: kotlin.collections.List<ProductAttribute>,

    val active: kotlin.Boolean

) {
}
