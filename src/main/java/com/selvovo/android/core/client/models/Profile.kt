/*
 * Holds a user's profile fields, all non-null, with gender typed as Gender.
 */
package com.selvovo.android.core.client.models

data class Profile(
    val birthDay: String,
    val email: String,
    val name: String,
    val gender: Gender,
    val surname: String,
    val phoneNumber: String
)
