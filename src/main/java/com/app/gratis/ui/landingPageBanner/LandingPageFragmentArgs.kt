/*
 * Passes a banner's BrandItem to the landing page through a Bundle and back, and keeps null when
 * no banner was given.
 */
package com.app.gratis.ui.landingPageBanner

import android.os.Bundle
import androidx.navigation.NavArgs
import com.app.gratis.service.retterResponse.brands.BrandItem

/** Safe-args arguments of landingPageFragment: the banner the page shows (bundle key "item"). */
data class LandingPageFragmentArgs(val item: BrandItem? = null) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putParcelable("item", item) }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): LandingPageFragmentArgs {
            // This is set before getParcelable so that BrandItem is unmarshalled with the app's
            // classes; a missing key gives null, which matches the default.
            bundle.classLoader = LandingPageFragmentArgs::class.java.classLoader
            return LandingPageFragmentArgs(bundle.getParcelable("item"))
        }
    }
}
