/*
 * Both helpers build a new map without the key and leave the given map untouched; a key that is
 * not present yields the same entries.
 */
package app.settings2

// Form helpers the address and profile field listeners call on AppUtils.

/** Drops the error of [key] and hands the remaining errors to [onUpdate]. */
fun AppUtils.clearInputError(key: String, errors: Map<String, String>, onUpdate: ((Map<String, String>) -> Unit)?) {
    // A null onUpdate drops the result.
    onUpdate?.invoke(errors - key)
}

/** Drops the error of [key] and hands the remaining errors to [onUpdate]. */
fun AppUtils.clearError(key: String, errors: Map<String, String?>, onUpdate: (Map<String, String?>) -> Any?) {
    onUpdate(errors - key)
}
