/*
 * Round-trips the login screen's arguments through a Bundle. toBundle writes all seven under their
 * property names, and fromBundle reads them back with the same defaults as the constructor.
 */
package com.app.gratis.ui.login

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs

/**
 * Safe-args arguments of loginFragment: what sent the guest to login (type, see LoginSource) and
 * what to resume afterwards.
 */
data class LoginFragmentArgs(
    val productId: String? = null,
    val productName: String? = null,
    val type: String? = null,
    val parcelableType: String? = null,
    val parcelable: Parcelable? = null,
    val quantity: Int = 1,
    val autoLogin: Boolean = false
) : NavArgs {

    /**
     * Every field is written, nulls included, so fromBundle on this Bundle gives back the same
     * field values.
     */
    fun toBundle(): Bundle = Bundle().apply {
        putString("productId", productId)
        putString("productName", productName)
        putString("type", type)
        putString("parcelableType", parcelableType)
        putParcelable("parcelable", parcelable)
        putInt("quantity", quantity)
        putBoolean("autoLogin", autoLogin)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginFragmentArgs {
            // The class loader is needed to unmarshal parcelable, whose concrete class is not
            // fixed by this type.
            bundle.classLoader = LoginFragmentArgs::class.java.classLoader
            // An absent quantity reads as 1 and an absent autoLogin as false, the constructor's
            // defaults. For example, an empty Bundle gives four nulls, a null parcelable, 1 and
            // false.
            return LoginFragmentArgs(
                bundle.getString("productId"),
                bundle.getString("productName"),
                bundle.getString("type"),
                bundle.getString("parcelableType"),
                bundle.getParcelable("parcelable"),
                bundle.getInt("quantity", 1),
                bundle.getBoolean("autoLogin", false)
            )
        }
    }
}
