/*
 * A Serializable pairing of a day label with its hours text.
 */
package com.selvovo.android.core.client.models

import java.io.Serializable

data class WorkingHour(
    val day: String,
    val hours: String
) : Serializable
