/*
 * Holds the Gson-parsed reply to a registration call; because every field defaults to null, a key
 * missing from the JSON leaves that field null.
 */
package com.app.gratis.service.retterRequest

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class RegisterBodyResponse(
    @SerializedName("secretOtp")
    private val secretOtp: String? = null,
    @SerializedName("instanceId")
    private val instanceId: String? = null,
    @SerializedName("message")
    private val message: String? = null
) : Parcelable
