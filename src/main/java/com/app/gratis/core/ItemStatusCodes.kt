/*
 * Maps return-list row kinds to view type numbers. The function forms are aliases, so returnStatus
 * equals HEADER and returnProductStatus equals ITEM.
 */
package com.app.gratis.core

/**
 * View types of the order detail's return list (OrderReturnListAdapter): a header row per return
 * request (its code and status) and a row per returned product under it. ItemsItem.viewType holds
 * the code; a row without one is a product row.
 */
object ItemStatusCodes {

    const val ITEM = 0
    const val HEADER = 1

    @JvmStatic
    fun itemType() = ITEM

    @JvmStatic
    fun headerType() = HEADER

    /** The header row of a return request. */
    @JvmStatic
    fun returnStatus() = HEADER

    /** A returned product's row. */
    @JvmStatic
    fun returnProductStatus() = ITEM
}
