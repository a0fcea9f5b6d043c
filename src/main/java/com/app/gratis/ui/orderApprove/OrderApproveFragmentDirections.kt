/*
 * Builds the single direction from order confirmation back to the home page, which carries one
 * boolean.
 */
package com.app.gratis.ui.orderApprove

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selvovo.android.R

/** Safe-args directions of orderApproveFragment (res/xml/nav_graph.xml). */
class OrderApproveFragmentDirections private constructor() {

    private data class ActionDirections(
        override val actionId: Int,
        override val arguments: Bundle = Bundle()
    ) : NavDirections

    companion object {
        /** The home page; [showRatingDialog] asks it to offer the rate dialog. */
        fun actionOrderApproveToDashboard(showRatingDialog: Boolean): NavDirections =
            ActionDirections(R.id.actionOrderApproveToDashboard, Bundle().apply {
                // The flag is stored under showRatingDialog, and the home page reads that exact
                // key. Passing false leaves the rate dialog unoffered.
                putBoolean("showRatingDialog", showRatingDialog)
            })
    }
}
