/*
 * Collects the click codes that list adapters send and fragments switch on. Codes are Int or
 * String values, given as constants, functions or extension functions on the object; the extension
 * functions are called as, for example, AppConstants.minusAction().
 */
package com.app.gratis.core

/**
 * Click codes that adapters pass to their listener together with the clicked item; the fragment
 * switches on them.
 */
object AppConstants {

    /** Product list rows (Int codes). */
    const val PRODUCT_LIST_ITEM_CLICK = 1
    /**
     * Int codes repeat across sets: 1 is both a product-list click and the cart's minus, so a code
     * only has meaning next to the adapter that sent it.
     */
    const val ADD_PRODUCT_SELECT = 2
    const val FAV_ITEM = 3

    /** Recently viewed rows (String codes): open the product, add it to the cart, favourite it. */
    @JvmStatic
    fun sourceRoot() = "root"

    @JvmStatic
    fun sourceAdd() = "add"

    @JvmStatic
    fun sourceFav() = "fav"
}

/**
 * Brand page rows (String codes): a brand of the list, and a card of the brand slider (which
 * opens its own link).
 */
fun AppConstants.trademarkSource() = "trademark"
fun AppConstants.sliderSource() = "slider"

/** Store-list rows (String codes): pick the store and show it on the map; show its working hours. */
fun AppConstants.openLocationDirection() = "location"
fun AppConstants.strHoursDetails() = "hours"

/** Order list rows (String codes): open the order's detail; follow its cargo tracking. */
fun AppConstants.detailAction() = "detail"
/**
 * String codes are compared by value, so sender and receiver must use these same functions or
 * identical literals.
 */
fun AppConstants.trackingAction() = "tracking"

/** Order detail rows (String codes): cancel or return a consignment, its cancel conditions, its invoice. */
fun AppConstants.cancelOrReturnAction() = "cancelOrReturn"
fun AppConstants.cancelInfoAction() = "cancelInfo"
fun AppConstants.downloadInvoiceAction() = "invoice"

/** Shopping cart rows (Int codes): one less, one more, remove, open the product, favourite it. */
fun AppConstants.minusAction() = 1
fun AppConstants.plusAction() = 2
fun AppConstants.deleteAction() = 3
fun AppConstants.rootAction() = 4
fun AppConstants.favoriteAction() = 5
