/*
 * Carries a single success field, typed as a String rather than a Boolean.
 */
package com.selvovo.android.core.client.models

data class VerificationEmailResponse (
    val success: String
)
