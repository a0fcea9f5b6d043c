/*
 * Wraps a list of ShippingCompany entries in a single responseData field.
 */
package com.selvovo.android.core.client.models

data class ShippingCompanies(
    val responseData: List<ShippingCompany>
)
