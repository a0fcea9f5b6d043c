/*
 * Forwards a caught Exception unchanged to an optional error callback, and returns null when there
 * is none.
 */
package com.app.gratis.ui.checkout.summary


class AgreementsExceptionHandler(private val onError: ((Any?) -> Unit)?, private val exception: Exception) {
        fun invokeSuspend(): Unit? {
            if (onError == null) return null
            onError.invoke(exception)
            return Unit
        }
    }
