/*
 * Wraps a read-only, non-null list of VariantDetail records in one value.
 */
package com.selvovo.android.core.client.models

data class VariantDetails (

    val variants: List<VariantDetail>
)
