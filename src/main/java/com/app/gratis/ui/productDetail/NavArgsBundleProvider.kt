/*
 * Returns the fragment's argument bundle, throwing IllegalStateException rather than returning
 * null when no arguments were set.
 */
package com.app.gratis.ui.productDetail

import android.os.Bundle
import androidx.fragment.app.Fragment

class NavArgsBundleProvider(private val fragment: Fragment) {
    operator fun invoke(): Bundle = fragment.arguments
        ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
