/*
 * Passes an exception to the error callback, and does nothing when the callback is null.
 */
package com.app.gratis.ui.mainpage

fun reportMainCategoriesException(
    onError: ((Exception) -> Unit)?,
    e: Exception,
) {
    onError?.invoke(e)
}
