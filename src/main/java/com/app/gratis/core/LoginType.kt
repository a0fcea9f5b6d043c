/*
 * Gives the favourite login source a second name with the same string.
 */
package com.app.gratis.core

/** Login sources under other names; see LoginSource. */
object LoginType {
    const val FAVOURITE = LoginSource.addFavorite
}
