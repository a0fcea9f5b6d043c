/*
 * Holds eight string fields: pUrl and desc are required, the other six may be null.
 */
package com.selvovo.android.core.client.models

data class ParamsCMS(
    val colorImage: String?,
    val colorCode: String?,
    val isRated: String?,
    val gtin: String?,
    val discountText: String?,
    val pUrl: String,
    val desc: String,
    val commentBadge: String?
)
