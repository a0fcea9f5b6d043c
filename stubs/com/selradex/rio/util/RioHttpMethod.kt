// Stand-in for the vendor SDK com.selradex.rio (not served by Maven Central).
package com.selradex.rio.util

/** HTTP verb of a cloud method call. GET sends the body's fields as query parameters. */
enum class RioHttpMethod {
    GET,
    POST
}
