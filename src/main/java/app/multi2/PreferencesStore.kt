/*
 * Exposes a lazily built SharedPreferences, and the getter casts the lazy value on each access,
 * throwing ClassCastException if it holds another type.
 */
package app.multi2

import android.content.SharedPreferences
import app.ui.helpers.AppUtils
import app.ui.screens2.DefaultProviders

object PreferencesStore {
    val preferencesLazy: Lazy<Any?> = AppUtils.createLazy(DefaultProviders(19))

    val preferences: SharedPreferences
        get() = preferencesLazy.value as SharedPreferences
}
