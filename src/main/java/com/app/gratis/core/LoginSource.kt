/*
 * Names the flows a login can resume, as the strings the login screen compares. Several names
 * share one string. ANASAYFA and value() give addToCart, and getKey() gives dashboard. forProfile,
 * forAccount, card and reviewSource all give back, so the login screen handles them alike.
 */
package com.app.gratis.core

/**
 * Where a login started: the value put under "type" in the login screen's arguments. After
 * signing in, the login screen resumes that flow.
 */
object LoginSource {

    /** Adds the product given under BundleKeys.productId to the cart. */
    const val addToCart = "addToCart"
    const val ANASAYFA = addToCart

    @JvmStatic
    fun value() = addToCart

    /** Goes on with the favourite flow of the Parcelable given under ArgumentKeys.parcelable. */
    const val addFavorite = "addFavorite"

    /** From the dashboard's toolbar: refreshes the cart and goes home. */
    const val dashboard = "dashboard"

    @JvmStatic
    fun getKey() = dashboard

    /**
     * Not a login source: the favourite type code of a product shown in a list
     * (ArgumentKeys.listingType), which the home tabs hand to the favourite flow.
     */
    @JvmStatic
    fun isInternalLogin() = ArgumentKeys.listingType

    /** Goes back to the screen that opened login. */
    const val back = "back"

    /** Opens the home tab. */
    const val home = "home"

    /** Login was opened to be closed afterwards: goes back. */
    const val close = "close"
    /**
     * This is its own string, distinct from close, so a check for close does not match it.
     */
    const val cancel = "cancel"

    /** From the Other tab's profile row, and from its account row: goes back to the tab. */
    @JvmStatic
    fun forProfile() = back

    /**
     * This is the same string as forProfile, so login cannot tell the account row from the profile
     * row.
     */
    @JvmStatic
    fun forAccount() = back

    /** From the product page's loyalty-card banner: goes back there afterwards. */
    const val card = back

    /** From a product's reviews tab (to write a review): goes back there afterwards. */
    const val reviewSource = back
}
