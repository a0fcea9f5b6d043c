/*
 * Carries a min and max bound for a named field, used as the range entry of a Query body.
 */
package com.app.gratis.service.retterRequest

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class Range(
    @SerializedName("min")
    private val min: Int? = null,
    @SerializedName("field")
    private val field: String? = null,
    @SerializedName("max")
    private val max: Int? = null
) : Parcelable
