/*
 * Provides the single action taken after a message has been sent.
 */
package com.app.gratis.ui.message

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selvovo.android.R

/** Safe-args directions of sendMessageFragment (res/xml/nav_graph.xml). */
class SendMessageFragmentDirections private constructor() {
    /**
     * ActionOnlyNavDirections carries no arguments, so the sent message itself is not passed back.
     */
    companion object {
        /** Back to the inbox, which now holds the message sent. */
        fun actionMessageSent(): NavDirections = ActionOnlyNavDirections(R.id.action_message_sent)
    }
}
