/*
 * Carries one address as an immutable value whose equality compares every field.
 */
package com.selvovo.android.core.client.models

import java.io.Serializable

/**
 * Only addressId, postalCode and optionalPhoneNumber may be left out; each then defaults to null.
 */
data class AddAddressBody(
    val addressId: String? = null,
    val addressType: String,
    val addressName: String,
    val country: String,
    val firstName: String,
    val lastName: String,
    val city: String,
    val district: String,
    val neighborhood: String,
    val addressText: String,
    val postalCode: String? = null,
    val phoneNumber: String,
    val optionalPhoneNumber: String? = null
) : Serializable
