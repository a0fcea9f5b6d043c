/*
 * Immutable value pairing an href string with a templated flag; equality compares both fields.
 */
package com.selvovo.android.core.client.models

data class Self(
    val href: String,
    val templated: Boolean
)
