/*
 * Runs one of several app-level actions chosen by an integer mode, packaged as a no-argument
 * function object so it can be handed to anything expecting a callback. invoke switches on mode:
 * most branches show a message, restart the app or open an external or settings screen and return
 * Unit. Modes 9 and 10 return a File, and any other mode returns a navigation controller. Mode 7
 * chains into mode 8 by building a second instance as its success callback.
 */
package app.tasks2

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

import com.selvovo.android.GratisMainActivity
import com.selvovo.android.R

import ae.j_2

import app.account.AccountHandler
import app.cloud.LambdaAdapter
import app.cloud.MutableState2
import app.defaults.UserSession
import app.main.ActivityHolder
import app.screens.ErrorReporter
import app.settings2.AppUtils
import app.state.AppStateStore
import app.ui.components.PopupType
import app.ui.components.SharedState
import app.ui.components.ToastContent

import db.AppUiHelpers

import li.p_2

import java.io.File

/**
 * The mode is fixed at construction, and the return type is Any because branches return Unit, a
 * File or a navigation controller.
 */
class AppAction(
    val context: Context,
    val mode: Int
) : () -> Any {

    // Always runs the user removal action (mode 7)
    constructor(handler: AccountHandler, context: Context) : this(context, 7)

    override fun invoke(): Any {
        when (mode) {
            0 -> {
                AppUtils.showError(
                    context.getString(R.string.generic_error_message)
                )
                return Unit
            }
            // Modes 1, 2 and 8 behave identically; each restarts the app.
            1 -> {
                AppUtils.restartApp(context)
                return Unit
            }
            2 -> {
                AppUtils.restartApp(context)
                return Unit
            }
            3 -> {
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.selvovo.android")
                )
                context.startActivity(intent)
                return Unit
            }
            4 -> {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    // This flag lets startActivity work when context is not an Activity, such as
                    // an application context.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    // A "package" scheme URI carrying this app's own package name selects this
                    // app's details page.
                    data = Uri.fromParts("package", context.packageName, null)
                }
                context.startActivity(intent)
                return Unit
            }
            5 -> {
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://www.shop.example/marka")
                )
                context.startActivity(intent)
                return Unit
            }
            6 -> {
                // Assigning toastState publishes the toast to its observers, and the test tag lets
                // UI tests find its confirm action.
                SharedState.toastState.value = ToastContent(
                    title = context.getString(R.string.gratis_card_created_successfuly),
                    type = PopupType.Success,
                    confirmActionTestTag = "gratisCardCreateSuccess"
                )
                return Unit
            }
            7 -> {
                // On success the "user" removal ends in the mode 8 restart, while failures go to
                // ErrorReporter with code 21.
                val onSuccess = AppAction(context, 8)
                val onError = ErrorReporter(context, 21)
                val appState: MutableState2 = AppStateStore.state
                val activityHolder: ActivityHolder = GratisMainActivity.holder
                UserSession.getInstance().remove("user", LambdaAdapter(16, onSuccess, onError))
                return Unit
            }
            8 -> {
                AppUtils.restartApp(context)
                return Unit
            }
            9 -> {
                // Modes 9 and 10 differ only in the path string, and the same File passed to p_2.c
                // is returned.
                val file: File = j_2.J(
                    context,
                    "firebaseSessions/sessionConfigsDataStore.data"
                )
                p_2.c(file)
                return file
            }
            10 -> {
                val file2: File = j_2.J(
                    context,
                    "firebaseSessions/sessionDataStore.data"
                )
                p_2.c(file2)
                return file2
            }
            else -> {
                // Every mode outside 0 to 10, including negative values, lands here.
                return AppUiHelpers.createNavController(context)
            }
        }
    }
}
