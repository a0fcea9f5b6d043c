/*
 * Holds the reset form's email and two password fields as bindable values and checks them in
 * validate. The checks run in a fixed order, and each one fires only while no message is set, so
 * usually just the first failure is reported through the errors event. validate returns whether
 * every check passed.
 */
package com.app.gratis.ui.resetPassword

import android.util.Patterns
import androidx.databinding.ObservableField
import com.app.gratis.core.BaseViewModel
import com.app.gratis.utils.SingleLiveEvent
import com.app.gratis.utils.extensions.hasDigit
import com.app.gratis.utils.extensions.hasLowerCase
import com.app.gratis.utils.extensions.hasSpecialCharacter
import com.app.gratis.utils.extensions.hasUpperCase
import com.selradex.rio.Rio

class ResetPasswordViewModel(
        val rio: Rio,
) : BaseViewModel() {

    var email = ObservableField<String>("")
    var password = ObservableField<String>("")
    var passwordConfirm = ObservableField<String>("")

    val errors = SingleLiveEvent<String>()

    fun validate(): Boolean {
        var msg = ""
        var isValidate = true
        if (!Patterns.EMAIL_ADDRESS.matcher(email.get()).matches() && msg.isEmpty()) {
            msg = "Geçersiz giriş. Lütfen bir e-posta adresi girin; örneğin, john@smith.com"
            isValidate = false
        }
        if (email.get().isNullOrEmpty() && msg.isEmpty()) {
            msg = "E-posta alanı boş bırakılamaz"
            isValidate = false
        }
        // Since && binds tighter than ||, an empty password appends this text even when an email
        // message is already set; a short non-empty password counts only while msg is empty.
        if (password.get().isNullOrEmpty() || (password.get()?.length ?: 0) < 8 && msg.isEmpty()) {
            msg = msg + "Yeni şifreniz en az 8 karakterden oluşmalıdır."
            isValidate = false
        }
        if (password.get() != passwordConfirm.get() && msg.isEmpty()) {
            msg = msg + "Yeni şifre ve tekrar alanları birbiriyle eşleşmiyor."
            isValidate = false
        }
        // Example: a valid email with matching passwords "abcdefgh" passes this check but fails
        // the upper-case one, which sets the only message and makes validate return false.
        if (password.get()?.hasLowerCase() == false && msg.isEmpty()) {
            msg = msg + "Şifrenizde küçük harf bulunmalıdır."
            isValidate = false
        }
        if (password.get()?.hasUpperCase() == false && msg.isEmpty()) {
            msg = msg + "Şifrenizde büyük harf bulunmalıdır."
            isValidate = false
        }
        if (password.get()?.hasSpecialCharacter() == false && msg.isEmpty()) {
            msg = msg + "Şifrenizde özel karakter bulunmalıdır"
            isValidate = false
        }
        if (password.get()?.hasDigit() == false && msg.isEmpty()) {
            msg = msg + "Şifrenizde rakam bulunmalıdır."
            isValidate = false
        }
        // Only a failing check posts here, so a valid form emits nothing through errors.
        if (msg.isNotEmpty()) {
            errors.call(msg)
        }
        return isValidate
    }
}
