/*
 * Publishes a success popup by replacing the value held in SharedState.state, dropping any content
 * set before.
 */
package app.settings2

import app.ui.components.PopupType
import app.ui.components.SharedState
import app.ui.components.ToastContent

// The success popup the campaign screens call on AppUtils.

/** Shows [message] in the app's popup as a success; [tag] is the popup's test tag. */
fun AppUtils.showSuccess(message: String, tag: String?) {
    SharedState.state.value = ToastContent(body = message, type = PopupType.Success, testTag = tag)
}
