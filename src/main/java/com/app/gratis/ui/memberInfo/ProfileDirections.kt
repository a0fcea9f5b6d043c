/*
 * Offers the single action, with no arguments, that leaves the profile editor after a save.
 */
package com.app.gratis.ui.memberInfo

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selvovo.android.R

/** Safe-args directions of memberInfoFragment (res/xml/nav_graph.xml). */
class ProfileDirections private constructor() {
    /**
     * ActionOnlyNavDirections is used, so the destination receives an empty argument Bundle.
     */
    companion object {
        /** Back to the profile hub once the profile is saved. */
        fun actionProfileUpdated(): NavDirections = ActionOnlyNavDirections(R.id.action_profile_updated)
    }
}
