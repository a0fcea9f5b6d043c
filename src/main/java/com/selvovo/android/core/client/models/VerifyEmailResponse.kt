/*
 * Holds a single non-null message string, with data-class equality and copy.
 */
package com.selvovo.android.core.client.models

data class VerifyEmailResponse (
    val message: String
)
