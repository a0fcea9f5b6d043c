/*
 * Carries one FAQ item between screens as a Parcelable under the key item; toBundle writes it and
 * fromBundle reads it back.
 */
package com.app.gratis.ui.helpAndSupport

import android.os.Bundle
import androidx.navigation.NavArgs
import com.app.gratis.service.retterResponse.faq.FaqInnerItem

/** Safe-args arguments of helpAndSupportInnerFragment: the question to show. */
data class HelpAndSupportInnerFragmentArgs(val item: FaqInnerItem?) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putParcelable("item", item) }

    companion object {
        /**
         * A Bundle without the item key gives Args whose item is null.
         */
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): HelpAndSupportInnerFragmentArgs =
            HelpAndSupportInnerFragmentArgs(bundle.getParcelable("item"))
    }
}
