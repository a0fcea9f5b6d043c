/*
 * Immutable home-page category entry holding a name, image URL and id.
 */
package com.selvovo.android.core.client.models

data class HomeCategory(val name: String, val imageUrl: String, val id: String)
