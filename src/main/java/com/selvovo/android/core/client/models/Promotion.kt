/*
 * Ties a promotion's id, name and url to a CreativeSlot from the Firebase analytics package.
 */
package com.selvovo.android.core.client.models

import com.selvovo.android.core.analytics.firebase.CreativeSlot

data class Promotion(
    val id: String,
    val name: String,
    val url: String,
    val creativeSlot: CreativeSlot
)
