/*
 * Pairs a cargo company name with a price typed as the general Number.
 */
package com.selvovo.android.core.client.models

data class CargoCompanyInfo(
    val name: String,
    val price: Number
)
