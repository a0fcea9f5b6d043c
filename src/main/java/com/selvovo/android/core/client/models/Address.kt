/*
 * Holds an address plus a nullable default flag and nullable Long createdAt and updatedAt values.
 */
package com.selvovo.android.core.client.models

import java.io.Serializable

/**
 * Unlike AddAddressBody, no parameter has a default, so every nullable field must be passed, even
 * as null.
 */
data class Address(
    val addressId: String?,
    val addressType: String,
    val addressName: String,
    val country: String,
    val firstName: String,
    val lastName: String,
    val city: String,
    val district: String,
    val neighborhood: String,
    val addressText: String,
    val postalCode: String?,
    val phoneNumber: String,
    val optionalPhoneNumber: String?,
    val default: Boolean?,
    val createdAt: Long?,
    val updatedAt: Long?
) : Serializable
