/*
 * Serves fixed configuration strings under several names and lazily builds one shared Rio client.
 * The client is made once, with whatever context is stored at that moment, and is never rebuilt.
 */
package com.app.gratis.core

import android.content.Context
import com.selradex.rio.Rio

/**
 * The app's cloud configuration and its one Rio client. The backend's address is not set here:
 * the SDK reads it itself (system property `rio.url`).
 *
 * Callers name the same few values in many ways; each value is declared once and its other names
 * return it.
 */
object AppConfig {

    /**
     * The culture (language) the app opens cloud objects with, the value callers pass in the
     * culture/key slot of SelraRenObjectOptions under the names below.
     */
    const val CULTURE = "tr"
    const val value = CULTURE
    const val environment = CULTURE
    const val rioKey = CULTURE
    const val rioVersion = CULTURE

    @JvmStatic
    fun clientId() = CULTURE

    @JvmStatic
    fun getDeviceId() = CULTURE

    @JvmStatic
    fun sessionToken() = CULTURE

    /**
     * The instance id of the shared service objects ("Search", "StoreManager"), which every user
     * opens under the same id.
     */
    const val SERVICE_INSTANCE_ID = "default"
    const val searchKey = SERVICE_INSTANCE_ID
    const val rioId = SERVICE_INSTANCE_ID
    const val rioName = SERVICE_INSTANCE_ID

    /**
     * Volatile so that a value written on one thread is seen by getRio's lock-free read on
     * another.
     */
    @Volatile
    private var appContext: Context? = null

    @Volatile
    private var rio: Rio? = null

    /**
     * Gives the client the application context, so it keeps its session across runs. Call before
     * the first getRio (the view model factory does).
     */
    @JvmStatic
    fun init(context: Context) {
        // Only the first call stores a context; the application context outlives any activity
        // passed in.
        if (appContext == null) appContext = context.applicationContext
    }

    /** The single Rio client of the app, made on first use. */
    @JvmStatic
    fun getRio(): Rio =
        rio ?: synchronized(this) {
            // Checked again inside the lock, so two threads racing past the first null check still
            // build a single client.
            rio ?: Rio(appContext).also { rio = it }
        }
}
