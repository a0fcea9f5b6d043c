/*
 * Gives the add-to-cart login source a second name with the same string.
 */
package com.app.gratis.core

/** Login sources under other names; see LoginSource. */
object LoginTypes {
    const val addToBasket = LoginSource.addToCart
}
