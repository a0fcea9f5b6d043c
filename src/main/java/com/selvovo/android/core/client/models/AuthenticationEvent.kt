package com.selvovo.android.core.client.models

/**
 * Represents authentication events. Can be [Successful] or [Unsuccessful]
 */
sealed class AuthenticationEvent {
    data object Successful : AuthenticationEvent()

    /**
     * The throwable is nullable, so a failure may arrive with no cause.
     */
    data class Unsuccessful(val throwable: Throwable?) : AuthenticationEvent()
}
