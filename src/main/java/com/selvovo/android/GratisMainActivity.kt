/*
 * Sets up the main activity and the global state the rest of the app reads from it. onCreate
 * builds the API client and loads settings into companion fields, and registers analytics and
 * helper singletons. It then styles the system bars, installs the composed UI content and passes
 * the launch intent to the deep-link handler. onNewIntent sends each later intent through the same
 * handler. The companion's lateinit fields can be read only after onCreate has run.
 */
package com.selvovo.android

import analytics.Analytics
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.s0_2
import c.i_2
import c.l_2
import c.m_2
import c.n_2
import c.o_2
import c.p_2
import c.q_2
import c.y_2
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.GsonBuilder
import config.ClientConfig
import d.e_2
import app.defaults.DeepLinkHandler
import app.defaults.ExternalLinks
import helpers.AppUtils
import holder.ActivityHolder
import okhttp3.logging.HttpLoggingInterceptor
import option.ClientOption
import platform.ActivityHelper
import q3.j1_2
import settings.Settings
import settings.SettingsProvider
import app.auth3.MainContent
import java.lang.ref.WeakReference
import java.util.Locale

class GratisMainActivity : i_2() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before any other setup, so locale-sensitive formatting done later in startup already
        // uses ExternalLinks.turkishLocale.
        Locale.setDefault(ExternalLinks.turkishLocale)

        // Sets the default night mode to 1
        if (j.a_2.a != 1) {
            j.a_2.a = 1
            synchronized(j.a_2.c) {
                val delegates = c1.a_2(j.a_2.b)
                while (delegates.hasNext()) {
                    if ((delegates.next() as WeakReference<*>).get() != null) {
                        throw ClassCastException()
                    }
                }
            }
        }

        val gson = GsonBuilder().create()
        val logLevel = HttpLoggingInterceptor.Level.NONE
        val option = ClientOption(4)
        GsonBuilder().create()
        if (yr.r_2.R("api.store.example", "http", false)) {
            throw Exception("Please enter the custom domain without http or https!")
        }
        // The client is built for the fixed host with the Gson instance above, and Level.NONE
        // turns off HTTP logging.
        val clientConfig = ClientConfig("api.store.example", gson, option, logLevel)
        // Stored in the companion so other code can reach it, and reading it before this line runs
        // throws UninitializedPropertyAccessException.
        apiClient = ActivityHolder(this, clientConfig)

        settings = SettingsProvider.lazySettings.value

        // Both are global slots assigned from this activity, so they keep whichever instance ran
        // onCreate last.
        Analytics.firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        AppUtils.activityHelper = ActivityHelper(this)

        // Edge-to-edge system bars
        val statusBarDarkMode = aq.i_2(11)
        val statusBarStyle = y_2(0, 0, statusBarDarkMode)
        val navigationBarDarkMode = aq.i_2(11)
        val navigationBarStyle = y_2(l_2.a, l_2.b, navigationBarDarkMode)
        val decorView = window.decorView
        // The same lambdas that were passed into the bar styles are evaluated against the decor
        // view's resources, giving the dark flags for the call below.
        val statusBarIsDark = statusBarDarkMode.invoke(decorView.resources) as Boolean
        val navigationBarIsDark = navigationBarDarkMode.invoke(decorView.resources) as Boolean
        // The SDK-specific implementation is chosen once and cached in l_2.c for later calls; for
        // example, on SDK 33 the 35 check fails and the 30 check passes, so p_2 is used.
        var edgeToEdge: m_2? = l_2.c
        if (edgeToEdge == null) {
            val sdk = Build.VERSION.SDK_INT
            edgeToEdge = if (sdk >= 35) {
                q_2()
            } else if (sdk >= 30) {
                p_2()
            } else if (sdk >= 29) {
                o_2()
            } else if (sdk >= 28) {
                n_2()
            } else {
                m_2()
            }
            l_2.c = edgeToEdge
        }
        edgeToEdge.b(statusBarStyle, navigationBarStyle, window, decorView, statusBarIsDark, navigationBarIsDark)
        edgeToEdge.a(window)

        // Reuses an existing content view if there is one, else installs a new one
        val content = MainContent.content
        // If the content frame has no first child, or that child is not a j1_2, the safe cast
        // gives null and a new view is built.
        val existingView = window.decorView.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as? j1_2
        if (existingView != null) {
            existingView.setParentCompositionContext(null)
            existingView.setContent(content)
        } else {
            val contentView = j1_2(this)
            contentView.setParentCompositionContext(null)
            contentView.setContent(content)
            val rootView = window.decorView
            // Each owner is attached only when the root view lacks one, so an owner that is
            // already set is never replaced.
            if (s0_2.e(rootView) == null) {
                s0_2.k(rootView, this)
            }
            if (s0_2.f(rootView) == null) {
                s0_2.l(rootView, this)
            }
            if (nb.e_2.C(rootView) == null) {
                nb.e_2.W(rootView, this)
            }
            setContentView(contentView, e_2.a)
        }

        // Only a fresh launch handles its intent, because a recreated activity receives a non-null
        // savedInstanceState for the same intent.
        if (savedInstanceState == null) {
            val intent = intent
            // 268468224 = FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
            intent.flags = 268468224
            DeepLinkHandler.receiveIntent(intent)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Gets the same flags as the launch intent, and setIntent makes later reads of intent
        // return this one.
        intent.flags = 268468224
        setIntent(intent)
        DeepLinkHandler.receiveIntent(intent)
    }

    companion object {
        /**
         * Set in onCreate and shared by every caller through the companion.
         */
        lateinit var apiClient: ActivityHolder
        lateinit var settings: Settings
    }
}
