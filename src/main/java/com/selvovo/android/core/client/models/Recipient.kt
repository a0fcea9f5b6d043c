package com.selvovo.android.core.client.models

/**
 * An input object representing information about an order recipient
 *
 * @param firstName Recipient first name
 * @param lastName Recipient last name
 * @param phoneNumber Recipient phone number
 */
data class Recipient(val firstName: String, val lastName: String, val phoneNumber: String)
