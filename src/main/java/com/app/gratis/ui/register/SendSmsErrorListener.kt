package com.app.gratis.ui.register

class SendSmsErrorListener(
    private val fragment: RegisterFragment
) : (Throwable?) -> Unit {

    override fun invoke(e: Throwable?) {
        fragment.hideLoading()
        // A null e still shows an error, as the text "null".
        fragment.showError(e.toString())
    }
}
