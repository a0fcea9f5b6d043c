/*
 * Bundles AggregateData, its AggregateQuery and a ProminentBrand list into one result.
 */
package com.selvovo.android.core.client.models

data class AggregateResult(
    val data: AggregateData,
    val query: AggregateQuery,
    val prominentBrands: List<ProminentBrand>
)
