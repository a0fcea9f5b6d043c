/*
 * Builds the direction to the FAQ detail screen and reuses HelpAndSupportInnerFragmentArgs, so the
 * key written here is the one its fromBundle reads.
 */
package com.app.gratis.ui.helpAndSupport

import android.os.Bundle
import androidx.navigation.NavDirections
import com.app.gratis.service.retterResponse.faq.FaqInnerItem
import com.selvovo.android.R

/** Safe-args directions of helpAndSupportFragment (res/xml/nav_graph.xml). */
class HelpAndSupportFragmentDirections private constructor() {

    /**
     * There is no default Bundle here, because every action in this class supplies its own
     * arguments.
     */
    private data class ActionDirections(
        override val actionId: Int,
        override val arguments: Bundle
    ) : NavDirections

    companion object {
        /** One question and its answer. */
        fun actionHelpAndSupportToFaqDetail(item: FaqInnerItem): NavDirections =
            ActionDirections(R.id.action_help_and_support_to_faq_detail, HelpAndSupportInnerFragmentArgs(item).toBundle())
    }
}
