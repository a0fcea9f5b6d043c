// Stand-in for the vendor SDK com.selradex.rio (not served by Maven Central).
package com.selradex.rio.model

/** Where the client's session stands; reported by Rio.setOnClientAuthStatusChangeListener. */
enum class RioClientAuthStatus {
    /** Signed in as a user, through a custom token. */
    SIGNED_IN,
    /** Signed in without a user: the anonymous session every client gets first. */
    SIGNED_IN_ANONYMOUSLY,
    /** Signed out, or the user's session could not be renewed. */
    SIGNED_OUT,
    /** The backend refused the custom token. */
    AUTH_FAILED
}
