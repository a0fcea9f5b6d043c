/*
 * Wraps a list of WishList entries in one immutable data class.
 */
package com.selvovo.android.core.client.models

data class WishLists(val wishLists: List<WishList>)
