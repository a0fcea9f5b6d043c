/*
 * Moves the static page item in and out of a navigation Bundle under the key staticPageItem.
 */
package com.app.gratis.ui.staticPage

import android.os.Bundle
import androidx.navigation.NavArgs
import com.app.gratis.service.retterResponse.staticPage.StaticPageItem

/** Safe-args arguments of staticPageFragment: the CMS page to show (null shows nothing). */
data class StaticPageFragmentArgs(val staticPageItem: StaticPageItem? = null) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putParcelable("staticPageItem", staticPageItem) }

    companion object {
        /**
         * A Bundle without the key yields args with a null item instead of throwing.
         */
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): StaticPageFragmentArgs =
            StaticPageFragmentArgs(bundle.getParcelable("staticPageItem"))
    }
}
