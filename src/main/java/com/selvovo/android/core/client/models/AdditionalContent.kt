package com.selvovo.android.core.client.models

import actions.Clicked

/**
 * title is an Int, not text; testTag is optional and defaults to null.
 */
data class AdditionalContent(
    val title: Int,
    val action: Clicked,
    val testTag: String? = null,
)
