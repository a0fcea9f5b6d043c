/*
 * Returns the fragment's arguments bundle on each call and throws IllegalStateException naming the
 * fragment when the arguments are null.
 */
package com.app.gratis.ui.checkout.address

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsProvider(
    private val thisNavArgs: Fragment
) : () -> Bundle {
    override fun invoke(): Bundle {
        val result = thisNavArgs.arguments
        return checkNotNull(result) {
            "Fragment ${thisNavArgs} has null arguments"
        }
    }
}
