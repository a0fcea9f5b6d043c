/*
 * Wraps a list of StaticContent entries in the staticPage field.
 */
package com.selvovo.android.core.client.models

data class StaticContentResponse(
    val staticPage: List<StaticContent>
)
