/*
 * Holds minimum and recommended app versions per platform, service and queue status strings,
 * display texts and feature flags as one immutable value with data-class equality and copy.
 */
package com.selvovo.android.core.client.models

/**
 * Only the last three properties are nullable, so only those may be absent; version numbers stay
 * Strings and are not parsed or compared here.
 */
data class AppVersion(
    val miniOsversion: String,
    val recommendediOSversion: String,
    val minAndroidVersion: String,
    val recommendedAndroidVersion: String,
    val serviceWarningMessage: String,
    val serviceStatus: String,
    val queueUser: String,
    val queueLayoutName: String,
    val queueAction: String,
    val queueLanguage: String,
    val shippingPrice: String,
    val twentyFourHourShippingText: String,
    val showPriceDiscount: Boolean,
    val gratisCardContentShow: Boolean,
    val campaignBadgesActive: Boolean,
    val employeeText: String,
    val crmDown: Boolean,
    val chatbotEnabled: Boolean?,
    val isCheckoutBackPromoEnabled: Boolean?,
    val checkoutBackPromoText: String?
)
