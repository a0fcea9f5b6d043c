/*
 * Wraps a single addressId as the JSON body of a request that removes an address.
 */
package com.app.gratis.service.retterRequest

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class RemoveAddressRequest(
    @SerializedName("addressId")
    private val addressId: String? = null
) : Parcelable
