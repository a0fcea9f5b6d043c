/*
 * Request body wrapping one required, non-null list of Model values.
 */
package com.selvovo.android.core.client.models

data class GetContentsBody (
    val models: kotlin.collections.List<Model>
) {
}
