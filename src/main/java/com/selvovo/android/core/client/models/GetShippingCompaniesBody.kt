/*
 * Optional city, district and neighborhood filters, each defaulting to null when omitted.
 */
package com.selvovo.android.core.client.models

data class GetShippingCompaniesBody (
    val city: String? = null,
    val district: String? = null,
    val neighborhood: String? = null
) {
}
