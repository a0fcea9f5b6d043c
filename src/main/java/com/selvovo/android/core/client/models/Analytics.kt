/*
 * Groups three integer counters for views, sales and favorites.
 */
package com.selvovo.android.core.client.models

data class Analytics(
    val viewCount: Int,
    val salesCount: Int,
    val favoriteCount: Int
)
