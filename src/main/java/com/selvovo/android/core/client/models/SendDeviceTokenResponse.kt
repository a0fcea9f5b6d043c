/*
 * Carries a Boolean message and a User profile that may be null.
 */
package com.selvovo.android.core.client.models

data class SendDeviceTokenResponse(
    val message: Boolean,
    val profile: User?
)
