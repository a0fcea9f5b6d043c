/*
 * Bundles the device token, device type, phone number and push-enabled flag.
 */
package com.selvovo.android.core.client.models

data class SendDeviceTokenBody(
    val deviceToken: String,
    val deviceType: String,
    val phoneNumber: String,
    val isPushEnabled: Boolean
)
