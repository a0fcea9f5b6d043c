/*
 * Immutable map entry holding a LatLng position, a title, a snippet and a z-index, with getter
 * methods that return those constructor values unchanged.
 */
package com.selvovo.android.core.client.models

import com.google.android.gms.maps.model.LatLng

data class MapItem (
    val itemPosition: LatLng,
    val itemTitle: String,
    val itemSnippet: String,
    val itemZIndex: Float
) {
    fun getPosition(): LatLng {
        return itemPosition
    }

    fun getSnippet(): String {
        return itemSnippet
    }

    fun getTitle(): String {
        return itemTitle
    }

    /**
     * The return type is Float? but itemZIndex is non-null, so this never returns null.
     */
    fun getZIndex(): Float? {
        return itemZIndex
    }
}
