/*
 * Passes a search-config failure's message, which may be null, to the fragment's showError.
 */
package com.app.gratis.ui.search

internal class SearchConfigErrorListener(private val fragment: SearchFragment) :
    (Throwable?) -> Unit {
    override fun invoke(it: Throwable?) {
        fragment.showError(it?.message)
    }
}
