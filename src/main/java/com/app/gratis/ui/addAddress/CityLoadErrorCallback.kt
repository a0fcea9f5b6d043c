package com.app.gratis.ui.addAddress

internal class CityLoadErrorCallback(private val fragment: AddAddressFragment) :
    (Throwable?) -> Unit {
    override fun invoke(it: Throwable?) {
        // A null throwable still shows an error, with the text "null".
        fragment.showError(it.toString())
        fragment.hideLoading()
    }
}
