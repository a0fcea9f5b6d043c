/*
 * Hands back a fragment's arguments Bundle each time it is invoked as a function object.
 */
package com.app.gratis.ui.checkout.shipping

import android.os.Bundle

import androidx.fragment.app.Fragment

class CheckoutShippingFragmentNavArgs(
    private val `$this_navArgs`: Fragment
) : () -> Bundle {
    override fun invoke(): Bundle {
        val result = `$this_navArgs`.arguments
        if (result != null) {
            return result
        }
        // Unset arguments fail here at once rather than returning null.
        throw IllegalStateException("Fragment " + `$this_navArgs` + " has null arguments")
    }
}
