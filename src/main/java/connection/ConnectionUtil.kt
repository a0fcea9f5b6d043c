/*
 * A process-wide LiveData of internet reachability. It reads the current state when it gets its
 * first active observer, then follows the default network through a ConnectivityManager callback
 * until it loses its last observer.
 */
package connection

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.lifecycle.LiveData

/**
 * Network connectivity as LiveData: true while some network offers internet, false when the last
 * one is lost. One instance per process; it listens to ConnectivityManager only while observed.
 */
class ConnectionUtil private constructor(context: Context) : LiveData<Boolean>() {

    /**
     * Uses the application context, so the singleton keeps no activity alive.
     */
    private val connectivityManager =
        context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            // Network callbacks arrive off the main thread, so the value is posted instead of set.
            postValue(true)
        }

        override fun onLost(network: Network) {
            // Another network may still be up, so the state is read again instead of assuming false.
            postValue(isConnected())
        }
    }

    /**
     * The active network counts when it offers internet; where no capabilities are reported, the
     * active network's connected state decides.
     */
    @Suppress("DEPRECATION")
    private fun isConnected(): Boolean {
        val capabilities = connectivityManager.activeNetwork?.let { connectivityManager.getNetworkCapabilities(it) }
        // A network without the internet capability, or one with no capabilities reported, can
        // still count through the older connected flag below.
        if (capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true) return true
        return connectivityManager.activeNetworkInfo?.isConnected == true
    }

    override fun onActive() {
        super.onActive()
        // The value is set synchronously on the main thread, so an observer gets it before any
        // callback arrives.
        value = isConnected()
        try {
            connectivityManager.registerDefaultNetworkCallback(callback)
        } catch (e: RuntimeException) {
            // Without the callback the value set above stays as it is.
            logging.AppLog.logError(e)
        }
    }

    override fun onInactive() {
        super.onInactive()
        try {
            // Unregistering a callback that never registered throws; the error is only logged.
            connectivityManager.unregisterNetworkCallback(callback)
        } catch (e: RuntimeException) {
            logging.AppLog.logError(e)
        }
    }

    companion object {
        @Volatile
        private var instance: ConnectionUtil? = null

        @JvmStatic
        fun getInstance(context: Context): ConnectionUtil =
            instance ?: synchronized(this) {
                // Double-checked locking on the volatile field: only the first caller's context is
                // used, and later ones are ignored.
                instance ?: ConnectionUtil(context).also { instance = it }
            }
    }
}
