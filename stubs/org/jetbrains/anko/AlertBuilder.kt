// Stand-in for Anko's org.jetbrains.anko.AlertBuilder and AndroidAlertBuilder (Anko commons; not
// served by Maven Central), built on android.app.AlertDialog as Anko's own is.
package org.jetbrains.anko

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.view.View

/** Describes a dialog; build() makes it, show() makes and shows it. */
interface AlertBuilder<out D : DialogInterface> {
    val ctx: Context

    var title: CharSequence
    var titleResource: Int
    var message: CharSequence
    var messageResource: Int
    var customView: View
    var isCancelable: Boolean

    fun onCancelled(handler: (dialog: DialogInterface) -> Unit)

    fun positiveButton(buttonText: String, onClicked: (dialog: DialogInterface) -> Unit)
    fun positiveButton(buttonTextResource: Int, onClicked: (dialog: DialogInterface) -> Unit)
    fun negativeButton(buttonText: String, onClicked: (dialog: DialogInterface) -> Unit)
    fun negativeButton(buttonTextResource: Int, onClicked: (dialog: DialogInterface) -> Unit)

    fun build(): D
    fun show(): D
}

/**
 * The Android implementation. Each build() makes a new dialog from the settings so far (as in
 * Anko). A button click calls its handler and closes the dialog.
 */
class AndroidAlertBuilder(override val ctx: Context) : AlertBuilder<AlertDialog> {
    private val builder = AlertDialog.Builder(ctx)
    private var titleValue: CharSequence = ""
    private var messageValue: CharSequence = ""
    private var titleRes = 0
    private var messageRes = 0
    private var view: View? = null
    private var cancelable = true

    override var title: CharSequence
        get() = titleValue
        set(value) { titleValue = value; builder.setTitle(value) }

    override var titleResource: Int
        get() = titleRes
        set(value) { titleRes = value; builder.setTitle(value) }

    override var message: CharSequence
        get() = messageValue
        set(value) { messageValue = value; builder.setMessage(value) }

    override var messageResource: Int
        get() = messageRes
        set(value) { messageRes = value; builder.setMessage(value) }

    override var customView: View
        get() = view ?: throw IllegalStateException("No custom view set")
        set(value) { view = value; builder.setView(value) }

    override var isCancelable: Boolean
        get() = cancelable
        set(value) { cancelable = value; builder.setCancelable(value) }

    override fun onCancelled(handler: (dialog: DialogInterface) -> Unit) {
        builder.setOnCancelListener(handler)
    }

    override fun positiveButton(buttonText: String, onClicked: (dialog: DialogInterface) -> Unit) {
        builder.setPositiveButton(buttonText) { dialog, _ -> onClicked(dialog) }
    }

    override fun positiveButton(buttonTextResource: Int, onClicked: (dialog: DialogInterface) -> Unit) {
        builder.setPositiveButton(buttonTextResource) { dialog, _ -> onClicked(dialog) }
    }

    override fun negativeButton(buttonText: String, onClicked: (dialog: DialogInterface) -> Unit) {
        builder.setNegativeButton(buttonText) { dialog, _ -> onClicked(dialog) }
    }

    override fun negativeButton(buttonTextResource: Int, onClicked: (dialog: DialogInterface) -> Unit) {
        builder.setNegativeButton(buttonTextResource) { dialog, _ -> onClicked(dialog) }
    }

    override fun build(): AlertDialog = builder.create()

    override fun show(): AlertDialog = builder.show()
}
