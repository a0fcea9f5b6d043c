// Stand-in for the vendor SDK com.selradex.rio (not served by Maven Central).
package com.selradex.rio.model

/** The user a session belongs to, read from the access token's claims. */
data class RioUser(
    val uid: String,
    val identity: String? = null,
    val isAnonymous: Boolean = false
)
