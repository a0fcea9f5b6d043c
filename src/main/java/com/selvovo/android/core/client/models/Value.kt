/*
 * Immutable value–label pair with a Long count and a filtered flag; data-class equality compares
 * all four fields.
 */
package com.selvovo.android.core.client.models

data class Value(
    val value: String,
    val label: String,
    val count: Long,
    val filtered: Boolean
)
