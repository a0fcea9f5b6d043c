/*
 * Returns a fragment's arguments bundle when invoked, throwing IllegalStateException instead of
 * returning null when none are set.
 */
package com.app.gratis.ui.checkout.summary

import android.os.Bundle

import androidx.fragment.app.Fragment

class FragmentArgumentsAction(private val fragment: Fragment):() -> Bundle{
    override fun invoke(): Bundle {
        return fragment.arguments?:throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
