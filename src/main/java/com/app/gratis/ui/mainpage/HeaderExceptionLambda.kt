package com.app.gratis.ui.mainpage

import kotlinx.coroutines.CoroutineScope

// Passes an exception raised during the call on to onError.
internal class HeaderExceptionLambda(
    private val onError: ((Any) -> Unit)?,
    private val exception: Exception
) : suspend (CoroutineScope) -> Unit? {
    /**
     * With onError absent, the exception is dropped and null returned.
     */
    override suspend fun invoke(scope: CoroutineScope): Unit? =
        onError?.invoke(exception)
}
