package com.app.gratis.ui.splash

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.Toast
import com.app.gratis.core.BaseSplashActivity
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import prefs.getPrefs
import logging.AppLog

class SplashActivity : BaseSplashActivity() {
    private val permissionRequestCode = 1903

    private var permissionGranted = false

    /** The link a dynamic link resolved to; it replaces the link navigation was queued with. */
    private var dynamicLink: String? = null

    /**
     * A stored "insider" link wins over anything in the launching intent. A dynamic link resolved
     * before the pause ends wins over both (see delayAndNavigate).
     */
    private fun handleIntentDeeplink() {
        val preferences = this.getPrefs()
        if (preferences.getString("deeplink_type", "") == "insider") {
            // Navigation is queued on a background thread before the stored link is cleared, so
            // the value passed here is still the old one.
            navigateAfterDelay(preferences.getString("deeplink", ""))
            // Clearing both keys makes the stored link open only once. commit() writes
            // synchronously.
            preferences.edit().putString("deeplink", "").commit()
            preferences.edit().putString("deeplink_type", "").commit()
        } else {
            val deepLinkString = intent?.extras?.getString("deeplink") ?: ""
            var url = deepLinkString
            if (url.isNotEmpty()) {
                // keep the part between the first ':' and the next ',', without backslashes and quotes
                url = url.substringAfter(":").substringBefore(",").replace("\\", "").replace("\"", "")
            }

            if (url.isNotEmpty()) {
                navigateAfterDelay(url)
            } else {
                val intent = intent
                // Only a VIEW intent's data counts. Anything else leads on without a link.
                if (intent?.action != null && intent.action == Intent.ACTION_VIEW) {
                    navigateAfterDelay(intent?.data.toString())
                } else {
                    navigateAfterDelay("")
                }
            }
        }
    }

    private fun setDynamicLink() {
        // The success listener is bound to this activity, so it is dropped when the activity
        // stops. The resolved link is kept for the navigation that ends the pause. Failures are
        // only logged.
        FirebaseDynamicLinks
            .getInstance()
            .getDynamicLink(intent)
            .addOnSuccessListener(
                this
            ) { pendingDynamicLinkData: PendingDynamicLinkData? ->
                dynamicLink = pendingDynamicLinkData?.link?.toString()
            }
            .addOnFailureListener { exception: Exception -> logDynamicLinkError(exception) }
    }

    private fun logDynamicLinkError(exception: Exception) {
        AppLog.logError(exception)
    }


    private fun navigateAfterDelay(deepLinkUrl: String? = "", newTask: Boolean? = false, intent: Intent? = null) {
        val activity = this
        // Sleeping off the UI thread keeps onCreate from blocking during the one second pause.
        val pauseThread = Thread { delayAndNavigate(activity, deepLinkUrl) }
        pauseThread.start()
    }


    private fun delayAndNavigate(activity: SplashActivity, deepLinkUrl: String?) {
        try {
            Thread.sleep(1000)
        } catch (e: InterruptedException) {
            AppLog.logError(e)
        }
        activity.runOnUiThread { openCheckServerStatus(activity, activity.dynamicLink ?: deepLinkUrl) }
    }

    private fun openCheckServerStatus(activity: SplashActivity, deepLinkUrl: String?) {
        val intent = Intent(activity, CheckServerStatusActivity::class.java)
        // With no link the extra is left out, so the next screen sees the key absent instead of
        // empty.
        if (!deepLinkUrl.isNullOrEmpty()) {
            intent.putExtra("deeplink", deepLinkUrl)
        }
        activity.startActivity(intent)
        // finish() takes the splash screen off the back stack.
        activity.finish() // close splash
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setDynamicLink()
        handleIntentDeeplink()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            permissionRequestCode -> {
                // Any request code reaches the branch below. For other codes the last stored
                // result is reused. An empty grantResults, as on a cancelled dialog, counts as
                // denied.
                permissionGranted =
                    grantResults.isNotEmpty() &&
                            checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                            PackageManager.PERMISSION_GRANTED
            }
        }
        if (permissionGranted) {
            navigateAfterDelay("")
        } else {
            Toast.makeText(
                this,
                "Uygulamayı kullanmak için izin vermelisiniz",
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
