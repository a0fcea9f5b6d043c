/*
 * Wraps a single Query value as its only field.
 */
package com.selvovo.android.core.client.models

data class SearchBody(val query: Query)
