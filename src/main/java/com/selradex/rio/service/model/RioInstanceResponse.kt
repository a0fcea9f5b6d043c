/*
 * An open, Serializable holder in which only instanceId is publicly writable, while methods,
 * newInstance and response have private setters.
 */
package com.selradex.rio.service.model

import java.io.Serializable

open class RioInstanceResponse : Serializable {
    var methods: List<RioInstanceMethod>? = null
        private set
    var newInstance = false
        private set
    var instanceId: String = ""
    var response: Map<String, Any?>? = null
        private set
}
