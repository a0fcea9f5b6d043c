/*
 * Groups a nullable list of FAQ sections with a nullable list of untyped entries.
 */
package com.selvovo.android.core.client.models

data class GratisCardContents(
    val gratisCardFaqModel: List<GratisCardFaqModel>?,
    val segmentify: List<Any>?
)
