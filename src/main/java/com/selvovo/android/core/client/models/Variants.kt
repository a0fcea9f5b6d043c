/*
 * Both the type and the values list are nullable, so readers must handle null.
 */
package com.selvovo.android.core.client.models

data class Variants (
    val type: VariantsType?,

    val values: List<VariantValue>?
)
