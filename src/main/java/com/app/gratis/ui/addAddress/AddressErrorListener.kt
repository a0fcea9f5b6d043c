package com.app.gratis.ui.addAddress

class AddressErrorListener(private val fragment: AddAddressFragment): (Throwable?) -> Unit {
    override fun invoke(error: Throwable?) {
        fragment.hideLoading()
        // A null error shows the text "null" through Kotlin's null-safe toString.
        fragment.showMessage(error.toString())
    }

}
