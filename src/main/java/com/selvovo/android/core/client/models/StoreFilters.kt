/*
 * Optional store filter criteria; each field defaults to null, so any may be omitted.
 */
package com.selvovo.android.core.client.models

import app.location2.Location2
import java.io.Serializable

data class StoreFilters(
    val city: String? = null,
    val district: String? = null,
    val type: Location2? = null
) : Serializable
