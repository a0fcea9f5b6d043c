/*
 * Wraps a single address id string; data class equality compares that id.
 */
package com.selvovo.android.core.client.models

data class DeleteAddressBody(
    val addressId: String
)
