/*
 * Supplies the fragment's arguments bundle on demand, throwing IllegalStateException when it is
 * null.
 */
package com.app.gratis.ui.resetPassword

import android.os.Bundle
import androidx.fragment.app.Fragment

class ResetPasswordNavArgs(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle = fragment.arguments
        ?: throw IllegalStateException("Fragment ${fragment} has null arguments")
}
