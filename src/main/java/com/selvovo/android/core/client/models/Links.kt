/*
 * Holds a single self entry of type Self and nothing else.
 */
package com.selvovo.android.core.client.models

data class Links(
    val self: Self
)
