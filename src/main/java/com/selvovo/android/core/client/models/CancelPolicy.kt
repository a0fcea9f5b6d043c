/*
 * Wraps a single cancel-policy string in a data class with value equality.
 */
package com.selvovo.android.core.client.models

data class CancelPolicy(
    val cancelPolicy: String
)
