package com.app.gratis.ui.mainpage

import kotlinx.coroutines.CoroutineScope

// Passes a throwable raised during the call on to onError.
internal class HeaderThrowableLambda(
    private val onError: ((Any) -> Unit)?,
    private val exception: Throwable
) : suspend (CoroutineScope) -> Unit? {
    /**
     * With onError absent, the throwable is dropped and null returned.
     */
    override suspend fun invoke(scope: CoroutineScope): Unit? =
        onError?.invoke(exception)
}
