/*
 * Writes the sign-up details into SharedPreferences under fixed keys, all in one edit.
 */
package com.app.gratis.ui.register

import android.content.SharedPreferences

/**
 * Keeps the sign-up in progress (the authorizer instance that holds it and what the member
 * entered) in the preferences, until the SMS code is confirmed.
 */
class AuthManager(private val pref: SharedPreferences) {

    fun saveSession(gender: String, birthDate: String, instanceId: String, email: String?) {
        // apply updates memory at once and writes to disk in the background, so the values are
        // readable right away but a failed write is not reported. A null email removes any stored
        // email.
        pref.edit()
            .putString(KEY_GENDER, gender)
            .putString(KEY_BIRTH_DATE, birthDate)
            .putString(KEY_INSTANCE_ID, instanceId)
            .putString(KEY_EMAIL, email)
            .apply()
    }

    private companion object {
        const val KEY_GENDER = "signUpGender"
        const val KEY_BIRTH_DATE = "signUpBirthDate"
        const val KEY_INSTANCE_ID = "signUpInstanceId"
        const val KEY_EMAIL = "signUpEmail"
    }
}
