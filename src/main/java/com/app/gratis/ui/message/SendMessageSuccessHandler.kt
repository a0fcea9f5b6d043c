/*
 * Handles a successful send: it clears the view model's sending flag, re-enables the send button
 * when a binding exists, shows a confirmation toast and then navigates along the message-sent
 * action.
 */
package com.app.gratis.ui.message

import androidx.navigation.fragment.findNavController
import com.app.gratis.service.retterResponse.SendMessageResponse
import com.app.gratis.utils.extensions.showToast
import com.selradex.rio.cloud.SelraRenSuccessResponse
import databinding.FragmentSendMessageBinding2

internal class SendMessageSuccessHandler(
    private val fragment: SendMessageFragment
) : (SelraRenSuccessResponse<SendMessageResponse>) -> Unit {

    override fun invoke(response: SelraRenSuccessResponse<SendMessageResponse>) {
        (fragment.getViewModel() as SendMessageViewModel)
            .sending.set(false)

        val binding = fragment.getBinding() as FragmentSendMessageBinding2?
        binding?.sendButton?.isEnabled = true

        fragment.showToast("Mesaj Gönderildi")

        // Navigation comes last, after the sending flag and the button have been reset on the
        // current fragment.
        val action = SendMessageFragmentDirections.actionMessageSent()
        fragment.findNavController().navigate(action)
    }
}
