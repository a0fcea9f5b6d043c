/*
 * Supplies the fragment's arguments bundle on each call, throwing IllegalStateException when no
 * arguments are set.
 */
package com.app.gratis.ui.cancelOrderFragment

import android.os.Bundle
import androidx.fragment.app.Fragment

internal class NavArgsBundleProvider(private val thisNavArgs: Fragment) : () -> Bundle {

    override fun invoke(): Bundle {
        return thisNavArgs.arguments ?: throw IllegalStateException("Fragment $thisNavArgs has null arguments")
    }
}
