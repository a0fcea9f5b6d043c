/*
 * Builds the inbox's directions: a message's detail, whose Bundle comes from
 * MessageDetailFragmentArgs so the writer and the reader share one key, and support, with no
 * arguments.
 */
package com.app.gratis.ui.message

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.app.gratis.service.retterResponse.MessagesItem
import com.app.gratis.ui.messageDetail.MessageDetailFragmentArgs
import com.selvovo.android.R

/** Safe-args directions of messageFragment (res/xml/nav_graph.xml). */
class MessageFragmentDirections private constructor() {

    private data class ActionDirections(
        override val actionId: Int,
        override val arguments: Bundle
    ) : NavDirections

    /**
     * message is non-null here, so for any message sent through this action, the requireNotNull in
     * the detail screen's fromBundle is met.
     */
    companion object {
        /** One message in full. */
        fun actionToDetail(message: MessagesItem): NavDirections =
            ActionDirections(R.id.action_message_to_detail, MessageDetailFragmentArgs(message).toBundle())

        /** Writing to support. */
        fun actionOpenSupport(): NavDirections = ActionOnlyNavDirections(R.id.action_open_support)
    }
}
