/*
 * Moves the reset token between a navigation Bundle and a data class.
 */
package com.app.gratis.ui.resetPassword

import android.os.Bundle
import androidx.navigation.NavArgs

/** Safe-args arguments of resetPasswordFragment: the token of the reset link. */
data class ResetPasswordArgs(val resetToken: String?) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putString("resetToken", resetToken) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ResetPasswordArgs {
            // The key must be present, but its value may be null. A missing key throws
            // IllegalArgumentException; toBundle always writes the key.
            require(bundle.containsKey("resetToken")) { "Required argument \"resetToken\" is missing" }
            return ResetPasswordArgs(bundle.getString("resetToken"))
        }
    }
}
