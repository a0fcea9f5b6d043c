/*
 * Suspends for the given milliseconds, then runs the action once.
 */
package com.app.gratis.core

suspend fun delayWithAction(delay: Long, action: () -> Unit) {
    kotlinx.coroutines.delay(delay)
    action.invoke()
}
