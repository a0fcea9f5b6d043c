/*
 * Immutable data class bundling one landing page's identity, brands, banner lists, content blocks,
 * info cards, categories and optional SEO text.
 */
package com.selvovo.android.core.client.models

/**
 * Products are grouped in a map under string keys, and seoText is the only nullable field.
 */
data class BrandLandingPage(
    val id: String,
    val slug: String,
    val fullSlug: String,
    val title: String,
    val type: String,
    val brands: List<BrandLandingPageBrand>,
    val heroBanner: List<HeroBanner>,
    val banners: List<BrandLandingPageBanner>,
    val contentBlocks: List<ContentBlock>,
    val bottomBanners: List<BrandLandingPageBanner>,
    val brandInfoCards: List<BrandInfoCard>,
    val exclusiveBrands: List<ExclusiveBrand>,
    val seoText: SeoText?,
    val products: Map<String, List<SearchProduct>>,
    val categories: List<BrandLandingPageCategory>
)
