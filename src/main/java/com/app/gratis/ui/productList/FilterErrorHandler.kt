package com.app.gratis.ui.productList

// Errors of the filter request are ignored.
internal object FilterErrorHandler : (Throwable) -> Unit
{
    // Any failure leaves the button label and selection untouched.
    override fun invoke(e: Throwable) {
    }
}
