/*
 * Wraps a single Query value as the aggregate request's only field.
 */
package com.selvovo.android.core.client.models

data class RioRequestAggregate(
    val query: Query
)
