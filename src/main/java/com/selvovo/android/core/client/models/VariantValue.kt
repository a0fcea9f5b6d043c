/*
 * Pairs a variant value's id with its text, both non-null strings.
 */
package com.selvovo.android.core.client.models

data class VariantValue (
    val id: String,

    val value: String
)
