/*
 * Holds the change-password form as observable fields for the UI and checks it before any change
 * is attempted. validateInput reads the three fields, stops at the first rule that fails, posts
 * that rule's message through errorEvent and returns whether every rule passed.
 */
package com.app.gratis.ui.changePassword

import androidx.databinding.ObservableField
import com.app.gratis.core.BaseViewModel
import com.app.gratis.core.PreferenceKeys
import com.app.gratis.utils.SingleLiveEvent
import com.selradex.rio.Rio

class ChangePasswordViewModel(val rio: Rio) : BaseViewModel() {

    var newPasswordConfirm : ObservableField<String> = ObservableField("")
    var newPassword: ObservableField<String> = ObservableField("")
    var oldPassword: ObservableField<String> = ObservableField("")

    var loading = ObservableField(false)

    private var buttonEnabled = ObservableField(false)
    val errorEvent = SingleLiveEvent<String>()
    val successEvent = SingleLiveEvent<String>()

    fun validateInput(): Boolean {

        val oldPass = oldPassword.get()
        val newPass = newPassword.get()
        val newPassConfirm = newPasswordConfirm.get()

        var errorText = ""
        var isSuccess = false
        // Branches are tried in order and only the first true one applies, so an empty new
        // password is reported before any mismatch.
        when {
            oldPass.isNullOrEmpty() ->
                errorText = "Lütfen eski şifrenizi giriniz"

            // Reaching here means isNullOrEmpty was false, so oldPass is smart-cast to non-null
            // and length is usable.
            oldPass.length < 6 ->
                errorText = "Eski şifreniz hatalı, lütfen kontrol ediniz"

            newPass.isNullOrEmpty() ->
                errorText = "Lütfen yeni şifrenizi giriniz"

            newPass.length < 8 ->
                errorText = "Şifreniz en az 8 karakter olmalı, büyük ve " +
                        "küçük harf, en az bir sayı ve özel karakter içermelidir."

            newPassConfirm.isNullOrEmpty() ->
                errorText = "Yeni şifrenizi tekrar giriniz"

            newPassConfirm.length < 8 ->
                errorText = "Yeni şifrenizi hatalı girdiniz"

            // Case-sensitive, so "Abc12345" and "abc12345" fail here.
            newPass.equals(newPassConfirm, ignoreCase = false).not() ->
                errorText = "Girdiğiniz şifreler eşleşmiyor"


            // Checked last, against the password stored under PreferenceKeys.passwordKey.
            oldPass != pref.getString(
                PreferenceKeys.passwordKey,
                ""
            ) ->
                errorText = "Eski şifreniz hatalı, lütfen kontrol ediniz"

            else -> isSuccess = true

        }

        // Only failing branches set errorText, so success posts nothing.
        if (errorText.isNotEmpty()) {
            errorEvent.value = errorText
        }

        return isSuccess


    }

    fun getButtonEnabled(): ObservableField<Boolean> {
        return buttonEnabled
    }

}
