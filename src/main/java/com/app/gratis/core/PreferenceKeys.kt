/*
 * Names the preference entries that carry session, checkout and display state between screens and
 * runs. Keys are plain strings, so two names that return the same string share one entry.
 * userIdKey, getUserKey, userKey and cartIdKey all read "userId", and settingKey reads "loggedIn".
 * RATED_KEY equals RATED_FLAG, and loginFlagKey equals autoLogin. Changing a string moves every
 * alias with it, but values already stored under the old string are no longer read.
 */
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

    /**
     * This is the same "userId" string as userId; JvmStatic lets Java call it as a static method.
     */
    @JvmStatic
    fun userIdKey() = userId

    /**
     * This is a second alias of "userId", so a write under userId is read here.
     */
    @JvmStatic
    fun getUserKey() = userId

    /**
     * This is a third alias of "userId"; all three names and cartIdKey use one entry.
     */
    @JvmStatic
    fun userKey() = userId

    /**
     * The instance id of the user's cloud "Cart" object. The cart belongs to the signed-in user and
     * nothing stores another id for it, so it is the user id.
     */
    @JvmStatic
    fun cartIdKey() = userId

    /**
     * Whether a member is logged in (BaseViewModel.isSettingEnabled; screens send guests to login
     * when it is false): the login screen sets it, DashboardActivity sets it on each change of
     * session.
     */
    @JvmStatic
    fun settingKey() = loggedInKey

    /** Whether notifications are on (default true). */
    @JvmStatic
    fun notificationKey() = "notificationEnabled"

    /** The push token of this device. */
    const val pushToken = "pushToken"

    /** Set when the user's wish lists came back empty. */
    const val KEY_EMPTY_FAVORITES = "emptyFavorites"

    /** Whether the home page has handled the rate-the-app prompt. */
    const val RATED_FLAG = "ratedFlag"
    /**
     * This is the same string as RATED_FLAG, so both names read and write one flag.
     */
    const val RATED_KEY = RATED_FLAG

    /** When true, the local favourites, spaces and user are removed before the dashboard opens. */
    const val clearUserData = "clearUserData"

    /** Whether the next screen should clear the back stack. */
    @JvmStatic
    fun getClearKey() = "clearBackStackKey"

    /** Whether the next screen should reload its data. */
    @JvmStatic
    fun getRefreshKey() = "refresh"

    /** The signed-in member's e-mail and password, kept for automatic login (LoginFragment). */
    const val emailKey = "email"
    const val passwordKey = "password"

    /** Set true when a member logs in. */
    const val loggedInKey = "loggedIn"

    /** Whether the login screen should sign in again with the kept e-mail and password. */
    const val autoLogin = "autoLogin"
    /**
     * This is the same string as autoLogin, so setting either name sets the other.
     */
    const val loginFlagKey = autoLogin

    /** The member's CRM id and full name, from the profile. */
    const val crmIdKey = "crmId"
    const val fullNameKey = "fullName"

    /** The user id of the member who signed out last (OtherFragment keeps it at sign-out). */
    @JvmStatic
    fun tokenKey() = "token"

    /**
     * Its string "previousToken" differs from tokenKey's "token", so the two names keep separate
     * values.
     */
    @JvmStatic
    fun previousTokenKey() = "previousToken"

    /** The signed-in member's phone number. */
    @JvmStatic
    fun userPhoneKey() = "phoneNumber"

    /** Whether the first-run introduction has been shown. */
    @JvmStatic
    fun onboardingKey() = "onboarding"

    /** The member's loyalty card number. */
    @JvmStatic
    fun cardKey() = "gratisCard"

    /** The Product cloud object a review is sent through (the default instance when unset). */
    const val productIdKey = "productId"

    /** Argument of the address form: return to the caller (checkout) after saving. */
    @JvmStatic
    fun returnToCheckoutKey() = "fromCheckout"

    /** The checkout's delivery choice: 1 home delivery, 2 store pickup (CheckoutAddressFragment). */
    const val DELIVERY = "deliveryOption"

    /** Set while the checkout's billing address is the delivery address (CheckoutAddressFragment). */
    @JvmStatic
    fun sameAddressKey() = "sameAddress"
}

/** Whether the checkout's free-shipping notice has been shown once (CheckoutShippingFragment). */
fun PreferenceKeys.freeCargoDialogShown() = "freeCargoDialogShown"
