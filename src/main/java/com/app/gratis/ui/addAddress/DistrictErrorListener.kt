/*
 * Shows the error's text, which reads "null" for a null throwable, and hides progress.
 */
package com.app.gratis.ui.addAddress

import com.app.gratis.core.hideProgress

internal class DistrictErrorListener(private val fragment: AddAddressFragment): (Throwable?) -> Unit {
    override fun invoke(it: Throwable?) {
        fragment.showMessage(it.toString())
        fragment.hideProgress()
    }
}
