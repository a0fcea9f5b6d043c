/*
 * Single-field value that carries one email address for subscribing.
 */
package com.selvovo.android.core.client.models

data class SubscribeBody(
    val email: String
)
