/*
 * Three sign-in steps; currentState is a fixed val, always SIGNED_OUT, and does not track the live
 * state.
 */
package com.app.gratis.core

/** Where the login screen's sign-in stands; the screen submits only from [currentState]. */
enum class AuthState {
    SIGNED_OUT,
    SIGNING_IN,
    SIGNED_IN;

    companion object {
        /** The state a login screen starts in. */
        val currentState = SIGNED_OUT
    }
}
