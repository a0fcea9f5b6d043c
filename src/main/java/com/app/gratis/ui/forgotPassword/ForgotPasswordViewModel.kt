/*
 * Checks the bound email field and, on failure, reports the problem through errorMessage and
 * errorPresenter.
 */
package com.app.gratis.ui.forgotPassword

import android.util.Patterns
import androidx.databinding.ObservableField
import com.app.gratis.core.BaseViewModel
import com.app.gratis.utils.SingleLiveEvent
import com.selradex.rio.Rio
import io.reactivex.disposables.CompositeDisposable

class ForgotPasswordViewModel(val rio : Rio) : BaseViewModel() {
    val email = ObservableField("")
    val errorPresenter = SingleLiveEvent<String>()
    val errorMessage = ObservableField("")

    private val disposables = CompositeDisposable()

    fun validateEmail(): Boolean {
        var valid = true
        var error = ""


        // Null and empty are caught here so the pattern check below can use !!, and because the
        // branches exclude each other, error holds at most one message.
        if (email.get().isNullOrEmpty()) {
            errorMessage.set("Hata")
            error += "Lütfen e-posta adresi giriniz."
            valid = false
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email.get()!!).matches()) {
            errorMessage.set("Hata")
            error += "Lütfen geçerli bir e-posta adresi giriniz."
            valid = false
        }

        // errorPresenter gets a value only when validation failed, for example "a@" is not empty
        // but fails the pattern and sends the second message.
        if (error.isNotEmpty()) {
            errorPresenter.k(error)
        }
        return valid
    }


    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

}
