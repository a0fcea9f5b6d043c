/*
 * Wraps the Aggregation list that forms the data part of an AggregateResult.
 */
package com.selvovo.android.core.client.models

data class AggregateData(
    val aggregations: List<Aggregation>
)
