package com.app.gratis.core

/**
 * Keys of the app's SharedPreferences. Where callers use several names for one key, the other
 * names return the same string, so a value written under one name is read under the others.
 */
object PreferenceKeys {

    /**
     * The signed-in user's id, the instance id of the cloud "User" object; empty when signed out.
     * DashboardActivity writes it when the Rio auth status changes.
     */
    const val userId = "userId"

    @JvmStatic
    fun userIdKey() = userId

    @JvmStatic
    fun getUserKey() = userId

    @JvmStatic
    fun userKey() = userId

    /**
     * The instance id of the user's cloud "Cart" object. The cart belongs to the signed-in user and
     * nothing stores another id for it, so it is the user id.
     */
    @JvmStatic
    fun cartIdKey() = userId

    /** Whether the app-wide setting is on (default true). */
    @JvmStatic
    fun settingKey() = "settingEnabled"

    /** Whether notifications are on (default true). */
    @JvmStatic
    fun notificationKey() = "notificationEnabled"

    /** The push token of this device. */
    const val pushToken = "pushToken"

    /** Set when the user's wish lists came back empty. */
    const val KEY_EMPTY_FAVORITES = "emptyFavorites"

    /** Whether the home page has handled the rate-the-app prompt. */
    const val RATED_FLAG = "ratedFlag"
    const val RATED_KEY = RATED_FLAG

    /** When true, the local favourites, spaces and user are removed before the dashboard opens. */
    const val clearUserData = "clearUserData"

    /** Whether the next screen should clear the back stack. */
    @JvmStatic
    fun getClearKey() = "clearBackStackKey"

    /** Whether the next screen should reload its data. */
    @JvmStatic
    fun getRefreshKey() = "refresh"
}
