/*
 * Profile update error callback that hides the fragment's loading state and shows the throwable's
 * toString text as the error message.
 */
package com.app.gratis.ui.memberInfo

internal class UpdateProfileError(private val fragment: MemberInfoFragment) : (Throwable) -> Unit {
    override operator fun invoke(it: Throwable) {
        fragment.hideLoading()
        fragment.showError(it.toString())
    }
}
