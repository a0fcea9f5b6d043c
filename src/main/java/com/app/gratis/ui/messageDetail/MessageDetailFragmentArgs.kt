/*
 * Passes one inbox message to the detail screen as a Parcelable under the key message.
 */
package com.app.gratis.ui.messageDetail

import android.os.Bundle
import androidx.navigation.NavArgs
import com.app.gratis.service.retterResponse.MessagesItem

/** Safe-args arguments of messageDetailFragment: the message to show. */
data class MessageDetailFragmentArgs(val message: MessagesItem) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putParcelable("message", message) }

    companion object {
        /**
         * A Bundle without message throws IllegalArgumentException with "message is required"
         * instead of giving null, so the fragment can rely on a non-null message.
         */
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): MessageDetailFragmentArgs =
            MessageDetailFragmentArgs(requireNotNull(bundle.getParcelable("message")) { "message is required" })
    }
}
