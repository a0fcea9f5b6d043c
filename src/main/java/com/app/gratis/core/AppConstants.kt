package com.app.gratis.core

/**
 * Click codes that adapters pass to their listener together with the clicked item; the fragment
 * switches on them.
 */
object AppConstants {

    /** Product list rows (Int codes). */
    const val PRODUCT_LIST_ITEM_CLICK = 1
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
