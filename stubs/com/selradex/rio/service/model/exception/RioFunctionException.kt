// Stand-in for the vendor SDK com.selradex.rio (not served by Maven Central).
package com.selradex.rio.service.model.exception

/** A cloud method answered with an error: its message, HTTP code and parsed details. */
class RioFunctionException(message: String?, val code: Int, val details: Any?) : Exception(message)
