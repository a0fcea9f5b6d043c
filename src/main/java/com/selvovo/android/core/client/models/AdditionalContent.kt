/*
 * Groups an Int title, a no-argument callback and an optional test tag.
 */
package com.selvovo.android.core.client.models

data class AdditionalContent(
    val title: Int,
    val action: () -> Unit,
    val testTag: String? = null,
)
