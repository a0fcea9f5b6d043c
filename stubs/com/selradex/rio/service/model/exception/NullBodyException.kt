// Stand-in for the vendor SDK com.selradex.rio (not served by Maven Central).
package com.selradex.rio.service.model.exception

/** A call gave no HTTP response at all. */
class NullBodyException(message: String) : Exception(message)
