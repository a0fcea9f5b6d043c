/*
 * Groups view, sales and favorite counts as three Long values.
 */
package com.selvovo.android.core.client.models

data class SearchAnalytics(
    val viewCount: Long,
    val salesCount: Long,
    val favoriteCount: Long
)
