/*
 * Defines the string keys written into Bundles and Intents. Entries with different names share one
 * value, so a writer using ITEM_ID and a reader using productIdKey() still meet on "productId".
 */
package com.app.gratis.core

/**
 * Keys of Bundle arguments and Intent extras. Where writers and readers use different names for one
 * key, the other names return the same string.
 */
object BundleKeys {

    /** The id of a product, e.g. one to add to the cart after login. */
    const val productId = "productId"
    const val ITEM_ID = productId
    const val idKey = productId
    const val productIdKey = productId

    /**
     * A function and a const val may share the name productIdKey; Kotlin tells them apart by the
     * call parentheses.
     */
    @JvmStatic
    fun productIdKey() = productId

    /** The title of that product. */
    const val productName = "productName"
    const val ITEM_TITLE = productName

    @JvmStatic
    fun productTitleKey() = productName

    /** A Parcelable item handed to the login screen, which reads it as ArgumentKeys.parcelable. */
    const val PARCELABLE = "parcelable"

    /** A category id. */
    const val categoryId = "categoryId"
    const val categoryIdKey = categoryId

    @JvmStatic
    fun categoryKey() = categoryId

    const val subCategoryIdKey = "subCategoryId"

    /** The id of a placed order (a String extra). */
    const val orderId = "orderId"

    @JvmStatic
    fun getOrderIdKey() = orderId

    /** The store-list level (tab) to open; an Int, see LocationLevels. */
    const val LEVEL = "level"

    /**
     * Same string as LEVEL; the value stored under it is an Int.
     */
    @JvmStatic
    fun getTabKey() = LEVEL

    /** The web page WebViewActivity opens. */
    const val urlKey = "url"

    @JvmStatic
    fun getUrlKey() = urlKey
}

/** Store-list arguments: the city and town whose stores are listed, and a store name to search. */
val BundleKeys.CITY_NAME get() = "cityName"
/**
 * Like CITY_NAME, these are extension getters, not consts. Each read returns the same literal, but
 * none can appear where a compile-time constant is required.
 */
val BundleKeys.TOWN_NAME get() = "townName"
val BundleKeys.DISTRICT_NAME get() = "districtName"
val BundleKeys.STORE_NAME get() = "storeName"

/** The payment page IyzicoPayActivity opens (the URL the new Order instance answered). */
val BundleKeys.paymentUrl get() = "paymentUrl"
