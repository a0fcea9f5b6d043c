/*
 * Carries one boolean between navigation and otherFragment through a Bundle. toBundle and
 * fromBundle must use the same key string.
 */
package com.app.gratis.ui.other

import android.os.Bundle
import androidx.navigation.NavArgs

/** Safe-args arguments of otherFragment: whether it opens right after the account was deleted. */
data class OtherFragmentArgs(val accountDeleted: Boolean = false) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putBoolean("accountDeleted", accountDeleted) }

    /**
     * A missing key reads as false, which is the same as the constructor default.
     */
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OtherFragmentArgs = OtherFragmentArgs(bundle.getBoolean("accountDeleted", false))
    }
}
