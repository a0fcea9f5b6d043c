/*
 * Holds a user's profile as a Gson-serializable request body that can also be passed between
 * Android components as a Parcelable. The JSON keys come from the SerializedName annotations, so
 * firstName is written as name and lastName as surname.
 */
package com.app.gratis.service.retterRequest

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

import profile.ProfileState

@Parcelize
data class Profile(
    @SerializedName("name")
    private val firstName: String? = null,
    @SerializedName("surname")
    private val lastName: String? = null,
    @SerializedName("phoneNumber")
    private val phoneNumber: String? = null,
    @SerializedName("email")
    private val email: String? = null,
    @SerializedName("birthDay")
    private val birthDay: String? = null,
    @SerializedName("gender")
    private val gender: String? = null
) : Parcelable {

    /**
     * Copies the matching ProfileState fields, mapping birthDate to birthDay; a null profileState
     * makes every safe call yield null, which gives the same object as the all-default
     * constructor.
     */
    constructor(profileState: ProfileState?) : this(
        firstName = profileState?.name,
        lastName = profileState?.surname,
        phoneNumber = profileState?.phoneNumber,
        email = profileState?.email,
        birthDay = profileState?.birthDate,
        gender = profileState?.gender
    )
}
