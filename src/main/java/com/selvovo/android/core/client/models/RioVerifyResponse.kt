/*
 * Holds only the message string of a verification response.
 */
package com.selvovo.android.core.client.models

data class RioVerifyResponse(
    val message: String
)
