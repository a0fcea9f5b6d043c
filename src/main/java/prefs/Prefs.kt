package prefs

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's one SharedPreferences file: the default preferences file of the package, the same one
 * the view models receive as `pref`.
 */
fun Context.getPrefs(): SharedPreferences =
    applicationContext.getSharedPreferences(packageName + "_preferences", Context.MODE_PRIVATE)
