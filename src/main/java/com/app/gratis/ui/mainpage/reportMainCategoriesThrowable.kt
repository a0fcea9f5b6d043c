/*
 * Forwards any Throwable to the optional error callback, and a null callback ignores it.
 */
package com.app.gratis.ui.mainpage

fun reportMainCategoriesThrowable(
    onError: ((Throwable) -> Unit)?,
    exception: Throwable,
) {
    onError?.invoke(exception)
}
