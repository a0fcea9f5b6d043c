/*
 * Gates app start-up: on a device that is not rooted, it fetches the app-version record from the
 * cloud "CMS" object and checks it in turn against the minimum Android version, the service status
 * and the Queue-it waiting room before opening the dashboard. Each stage calls the next only on
 * success. The record is kept in the view model's serverStatus, where later stages read it back.
 * Push-token registration runs alongside, independent of that chain.
 */
package com.app.gratis.ui.splash

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.app.gratis.core.AppConfig
import com.app.gratis.core.BaseViewModelActivity
import com.app.gratis.core.PreferenceKeys
import com.app.gratis.service.retterResponse.AppVersionResponse
import com.app.gratis.ui.dashboard.DashboardActivity
import com.app.gratis.utils.extensions.showMessage
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.crashlytics.internal.common.CommonUtils
import com.google.firebase.messaging.FirebaseMessaging
import com.selvovo.android.R
import com.queue_it.androidsdk.Error
import com.queue_it.androidsdk.QueueITException
import com.selradex.rio.cloud.RioCallMethodOptions
import com.selradex.rio.cloud.SelraRenObjectOptions
import com.selradex.rio.cloud.SelraRenSuccessResponse
import com.selradex.rio.util.RioHttpMethod
import databinding.ActivityCheckServerStatusBinding
import queue.QueueIt
import queue.QueueListener
import queue.QueuePassedInfo
import org.jetbrains.anko.AlertBuilder
import org.jetbrains.anko.alert
import org.jetbrains.anko.customView
import org.jetbrains.anko.dip
import org.jetbrains.anko.padding
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import logging.AppLog

class CheckServerStatusActivity : BaseViewModelActivity<ActivityCheckServerStatusBinding, CheckServerStatusViewModel>(CheckServerStatusViewModel::class.java) {

    /**
     * Kept so the dialog's own buttons can refer back to the builder; null until the forced-update
     * dialog is first opened.
     */
    private var forceUpdateDialog: AlertBuilder<DialogInterface>? = null
    private var serverStatusDialog: AlertBuilder<DialogInterface>? = null

    override val layoutId: Int = R.layout.activity_check_server_status

    /**
     * Runs on lifecycleScope, so dialog changes happen on the main thread, which showing and
     * hiding dialogs needs.
     */
    override fun networkConnectivityChanged(status: Boolean) {
        lifecycleScope.launch {
            if (status) {
                hideErrorDialog()
            } else {
                showConnectionErrorDialog()
            }
        }
    }

    override fun onInstanceStateRestored(savedInstanceState: Bundle?) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_check_server_status)
        // A rooted device only gets the message; the version check and token registration never
        // start, so the screen stays here.
        if (CommonUtils.isRooted(this)) {
            showMessage("Güvenliğiniz nedeniyle rootlu cihazlarda uygulamayı kullanamazsanız.")
        } else {
            checkVersion()
            registerPushToken()
        }
    }

    private fun checkVersion() {
        // Two nested callbacks: the first resolves the "CMS" cloud object, the second calls its
        // getAppVersion method with GET. A failure at either step is only logged, so start-up goes
        // no further.
        getViewModel().rio.getCloudObject(SelraRenObjectOptions("CMS", "CMS", null, null, null, null, null, null, true, null, clientId = AppConfig.clientId()), {
            val options = RioCallMethodOptions("getAppVersion", RioHttpMethod.GET)
            // Stores the response before checking it, because checkServerStatus and startQueueIt
            // read it back from the view model, not from a parameter.
            val onSuccess = { response: SelraRenSuccessResponse<AppVersionResponse> ->
                getViewModel().serverStatus.set(response.body)
                checkAppVersion(response.body)
            }

            val onError = { throwable: Throwable? ->
                AppLog.log(throwable?.message.toString())
            }
            it.call<AppVersionResponse>(options, { response ->
                onSuccess(response)
            }, { error ->
                onError(error as? Throwable)
            })
        }, {
            AppLog.log(it?.message.toString())
        })
    }

    private fun registerPushToken() {
        // A failed token fetch is ignored; on success the token is saved under
        // PreferenceKeys.pushToken.
        FirebaseMessaging.getInstance().token.addOnCompleteListener(
            OnCompleteListener { task ->
                if (!task.isSuccessful) {
                } else {
                    getViewModel().pref.edit().putString(PreferenceKeys.pushToken, task.result)
                        .apply()
                }
            })
    }

    private fun checkAppVersion(appVersionResponse: AppVersionResponse?) {

        // Dots are removed to compare versions as integers: "3.2.7" becomes 327, which has three
        // digits.
        val serviceVersion = "3.2.7"
        val serviceFilledVersion = serviceVersion.replace(".", "").toInt()
        // Shipping price and text are stored whether or not an update is forced, even when they
        // are null.
        getViewModel().preference.edit().putString("shippingPrice", appVersionResponse?.appVersion?.shippingPrice).apply()
        getViewModel().preference.edit().putString("shippingText", appVersionResponse?.appVersion?.twentyFourHourShippingText).apply()
        // Only the leading digits of the latest version are compared, as many as the installed version has
        val latestFilledVersion =
            appVersionResponse?.appVersion?.minAndroidVersion?.replace(".", "")?.substring(0, serviceFilledVersion.toString().length)?.toInt() ?: 0

        var mandatoryUpdate = false
        if (latestFilledVersion > serviceFilledVersion) {
            mandatoryUpdate = true
        }
        if (mandatoryUpdate) {
            openForceUpdateDialog()
        } else {
            checkServerStatus()
        }
    }

    private fun checkServerStatus() {
        val appVersionResponse = getViewModel().serverStatus.get()


        // Any value other than exactly "OK", null included, blocks start-up with a dialog.
        if (appVersionResponse?.appVersion?.serviceStatus != "OK") {
            val serverMessage = getViewModel().serverStatus.get()?.appVersion?.serviceWarningMessage
            // A warning of one character or less is treated as absent, and the fixed default text
            // is shown.
            if (serverMessage != null && serverMessage.length > 1) {
                openServerStatusDialog(serverMessage)
            } else {
                openServerStatusDialog("Sunucularımızda şu an bir sorun yaşanıyor, lütfen daha sonra tekrar deneyin.")
            }
        } else {
            startQueueIt()
        }
    }


    private fun startQueueIt() {
        // Reads the record through the binding's view model, not getViewModel(); any of the four
        // queue settings may be null if the record is missing.
        val appVersionResponse = (getBinding() as ActivityCheckServerStatusBinding).viewModel?.serverStatus?.get()
        val customerId = appVersionResponse?.appVersion?.queueUser
        val eventId = appVersionResponse?.appVersion?.queueAction
        val layoutName = appVersionResponse?.appVersion?.queueLayoutName
        val queueDomain = appVersionResponse?.appVersion?.queueLanguage

        val queueListener: QueueListener = object : QueueListener {
            override fun onQueueViewLoaded() {
            }

            override fun onQueueStarted() {
            }

            // The queue token is saved before leaving, so later screens can read it from
            // preferences.
            override fun onQueuePassed(queuePassedInfo: QueuePassedInfo) {
                getViewModel().preference.edit().putString("queueToken", queuePassedInfo.queueToken).apply()
                navigateToDashboard()
            }

            override fun onQueueBypassed() {
                navigateToDashboard()
            }

            // An error only shows a toast and does not navigate, so the user stays on this screen.
            override fun onQueueError(error: Error?, errorMessage: String?) {
                Toast.makeText(this@CheckServerStatusActivity, errorMessage, Toast.LENGTH_LONG).show()
            }

            override fun onQueueExit() {

            }
        }

        val qIt = QueueIt(this, customerId, eventId, layoutName, queueDomain, queueListener)

        try {
            // QueueITException is caught here; errors reported later arrive through onQueueError.
            qIt.enqueue(this)
        } catch (e: QueueITException) {
            Toast.makeText(this, "Please try again.", Toast.LENGTH_LONG).show()
        }
    }

    private fun openForceUpdateDialog() {
        // Not cancelable, and both buttons finish the activity, so the user cannot skip the update
        // and keep using the app.
        forceUpdateDialog = alert {
            title = "Uyarı"
            customView {
                verticalLayout {
                    padding = dip(16)
                    textView("Uygulamamızı kullanmaya devam edebilmek için lütfen uygulamayı güncelleyin")
                }
            }
            isCancelable = false
            positiveButton("Güncelle") {
                openPlayStore()
                forceUpdateDialog?.build()?.dismiss()
                finish()
            }
            negativeButton("İptal") {
                forceUpdateDialog?.build()?.dismiss()
                finish()
            }
        }

        // Not shown while the activity is finishing, because its window is going away.
        if (!isFinishing)
            forceUpdateDialog?.show()
    }

    private fun openServerStatusDialog(serviceWarningMessage: String) {

        serverStatusDialog = alert {
            title = "Uyarı"
            customView {
                verticalLayout {
                    padding = dip(16)
                    textView(serviceWarningMessage)
                }
            }
            // Only "Tamam" closes the dialog, and it ends the activity, so a failing service
            // blocks the app.
            isCancelable = false
            positiveButton("Tamam") {
                finish()
            }
        }

        if (!isFinishing)
            serverStatusDialog?.show()
    }


    private fun navigateToDashboard() {
        // When the clearUserData flag is set, stored favorites, spaces and users are removed
        // before the dashboard opens; the flag itself is not reset here.
        val isNeedToClearUserData = getViewModel().preference.getBoolean(PreferenceKeys.clearUserData, false)
        if (isNeedToClearUserData){
            getViewModel().removeAllFavorite()
            getViewModel().removeAllSpace()
            getViewModel().removeAllUser()
        }
        val deeplink = intent.getStringExtra("deeplink")
        Intent(this, DashboardActivity::class.java).apply {
            // CLEAR_TASK with NEW_TASK makes the dashboard the only activity in a new task, so
            // Back cannot return to this check.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            // The deep link from the launching intent is forwarded only when it is non-empty.
            if (!deeplink.isNullOrEmpty()){
                putExtra("deeplink", deeplink)
            }
            startActivity(this)
            finish()
        }
    }

    fun openPlayStore() {
        try {
            // Tries the Play Store app through the market scheme first. If no app handles it,
            // ActivityNotFoundException falls back to the same listing on the web.
            val intent = Intent(Intent.ACTION_VIEW)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.data = Uri.parse("market://details?id=com.example.storeapp&hl=tr")
            startActivity(intent)
        } catch (exception: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.storeapp&hl=tr")))
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

}
