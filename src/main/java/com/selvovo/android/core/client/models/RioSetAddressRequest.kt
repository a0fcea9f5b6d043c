/*
 * Carries only the id string of the address to set.
 */
package com.selvovo.android.core.client.models

data class RioSetAddressRequest(val addressId: String)
