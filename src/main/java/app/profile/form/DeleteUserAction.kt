/*
 * Implements a two-step account deletion using two instances of one class. The instance built with
 * context first runs in mode 1 and posts a confirmation popup into the shared popup state. That
 * popup's confirm action is a second instance, built through the other constructor, which runs in
 * mode 0 and launches the deletion coroutine in the same scope.
 */
package app.profile.form

import android.content.Context
import app.delete.DeleteUserCoroutine
import app.ui.components.PopupDuration
import app.ui.components.PopupType
import app.ui.components.SharedState
import app.ui.components.ToastContent
import com.selvovo.android.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Delete user action.
 * Mode 1: shows the delete confirmation popup (Error type).
 *   Confirm click → the same action in mode 0.
 * Mode 0: launches [DeleteUserCoroutine], which performs the deletion.
 */
public class DeleteUserAction private constructor(
    private val mode: Int,
    private val context: Context,
    private val coroutineScope: CoroutineScope,
    private val validationRules: ProfileValidationRules,
) : () -> Unit {

    /**
     * The two public constructors take the same values and differ only in parameter order. That
     * order alone decides the mode: (context, scope, rules) gives mode 1.
     */
    constructor(
        context: Context,
        coroutineScope: CoroutineScope,
        validationRules: ProfileValidationRules,
    ) : this(1, context, coroutineScope, validationRules)

    /**
     * (scope, rules, context) gives mode 0; the popup builds its confirm action through this
     * overload.
     */
    constructor(
        coroutineScope: CoroutineScope,
        validationRules: ProfileValidationRules,
        context: Context,
    ) : this(0, context, coroutineScope, validationRules)

    override fun invoke() {
        when (mode) {
            0 -> {
                // The same scope both launches DeleteUserCoroutine and is handed to it as an
                // argument.
                coroutineScope.launch(block = DeleteUserCoroutine(validationRules, context, coroutineScope, null, 4))
            }
            else -> {
                // Popup: Confirm deletion
                SharedState.state.value = ToastContent(
                    bodyResId = R.string.delete_user_title,
                    body = context.getString(R.string.delete_user_body),
                    duration = PopupDuration.NONE,
                    type = PopupType.Error,
                    confirmAction = DeleteUserAction(
                        coroutineScope,
                        validationRules,
                        context,
                    ),
                    confirmActionLabel = R.string.delete,
                    confirmActionTestTag = "deleteUserConfirm",
                )
            }
        }
    }
}
