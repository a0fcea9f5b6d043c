package com.app.gratis.ui.checkout.summary

import q4.AddressSelectListener

class AgreementsThrowableHandler(private val onError: AddressSelectListener?, private val exception: Throwable) {
        fun invokeSuspend(): Unit? {
            // Returns null when no listener is set, and Unit after it runs.
            if (onError == null) return null
            onError.invoke(exception)
            return Unit
        }
    }
