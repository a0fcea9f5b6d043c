/*
 * Maps a brand type string to an enum that also supplies a header string resource.
 */
package com.selvovo.android.core.client.models

import com.selvovo.android.R

enum class BrandType(val value: String) {
    UMBRELLA_BRAND("umbrellaBrand"),
    BRAND("brand");

    val headerResId: Int
        get() = when (this) {
            UMBRELLA_BRAND -> R.string.header_umbrella_brand
            BRAND -> R.string.header_brand
        }

    companion object {
        /**
         * Any string matching no entry's value falls back to BRAND.
         */
        fun from(type: String): BrandType = entries.find { it.value == type } ?: BRAND
    }
}
