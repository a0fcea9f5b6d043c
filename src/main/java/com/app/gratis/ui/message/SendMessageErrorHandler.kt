/*
 * Handles a failed send by clearing the view model's sending flag, when a binding exists, and
 * showing the error's text.
 */
package com.app.gratis.ui.message

import databinding.FragmentSendMessageBinding2

internal class SendMessageErrorHandler(
    private val fragment: SendMessageFragment
) : (Throwable?) -> Unit {

    override fun invoke(e: Throwable?) {
        val binding = fragment.getBinding() as FragmentSendMessageBinding2?
        binding?.viewModel?.sending?.set(false)

        fragment.showErrorMessage(e.toString())
    }
}
