/*
 * Holds two image strings, one labelled detail and one labelled listing, with value equality.
 */
package com.selvovo.android.core.client.models

data class Images(
    val detail: String,
    val listing: String,
)
