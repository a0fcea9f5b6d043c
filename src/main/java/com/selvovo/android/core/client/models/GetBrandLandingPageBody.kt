/*
 * Request body holding one required slug string, with no defaults.
 */
package com.selvovo.android.core.client.models

data class GetBrandLandingPageBody (
    val slug: String
) {
}
