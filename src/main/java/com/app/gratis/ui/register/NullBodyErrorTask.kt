package com.app.gratis.ui.register

import com.selradex.rio.service.model.exception.NullBodyException

// Reports a response without a body to the error callback.
class NullBodyErrorTask(private val onError:((Throwable?) -> Unit)?) {
    fun run():Unit {
        with(onError) {
            // With no callback set, the missing body goes unreported.
            this?.invoke(NullBodyException("null body returned"))
        }
    }
}
