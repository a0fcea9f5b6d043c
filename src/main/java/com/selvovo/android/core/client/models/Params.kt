/*
 * Wraps one required format string and nothing else.
 */
package com.selvovo.android.core.client.models

data class Params(
    val format: String,
)
