/*
 * Holds a success value, typed as a String rather than a Boolean.
 */
package com.selvovo.android.core.client.models

data class SubscribeResponse(
    val success: String
)
