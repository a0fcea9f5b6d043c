/*
 * Builds a two-step list deletion as a callable action. A mode-0 instance puts a confirmation
 * popup into SharedState. That popup's confirm button holds a mode-1 instance built from the same
 * scope, owner, list id, context and navigator. When the mode-1 instance runs, it launches a
 * SyncTask on the scope.
 */
package app.list2

import android.content.Context
import app.navigation.Navigator
import app.popup.PopupDeclineAction
import app.ui.components.PopupDuration
import app.ui.components.PopupType
import app.ui.components.SharedState
import app.ui.components.ToastContent
import app.ui2.SyncTask
import com.selvovo.android.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Mode 0 shows the delete confirmation popup, mode 1 runs the confirmed action.
class DeleteListAction
private constructor(
  private val mode: Int,
  private val scope: CoroutineScope,
  private val owner: SearchFiltersKt,
  private val listId: String,
  private val context: Context,
  private val navigator: Navigator,
) : Function0<Unit> {

  // Context-first parameter order selects mode 0; both public constructors take the same values,
  // so only the argument order decides what invoke does.
  constructor(
    context: Context,
    scope: CoroutineScope,
    owner: SearchFiltersKt,
    listId: String,
    navigator: Navigator,
  ) : this(0, scope, owner, listId, context, navigator)

  // Scope-first parameter order selects mode 1, which reaches the else branch of invoke.
  constructor(
    scope: CoroutineScope,
    owner: SearchFiltersKt,
    listId: String,
    context: Context,
    navigator: Navigator,
  ) : this(1, scope, owner, listId, context, navigator)

  override fun invoke() {
    when (mode) {
      0 -> {
        val type = PopupType.Default
        val duration = PopupDuration.NONE
        val confirmActionLabel = R.string.delete_list
        val confirmActionTestTag = "listDeleteConfirmBtn"
        // Uses the scope-first constructor, so pressing confirm runs the else branch with the same
        // scope, owner, listId, context and navigator as this popup.
        val confirmAction = DeleteListAction(scope, owner, listId, context, navigator)
        val declineActionLabel = R.string.cancel_lowercase
        val declineActionTestTag = "listDeleteDeclineBtn"
        val declineAction = PopupDeclineAction(2)
        val testTag = "listDeletePopup"
        val closeIconAction: Function0<Unit>? = null
        // Assigning the value replaces any popup SharedState currently holds; closeIconAction
        // stays null, so the popup gets no close icon action.
        SharedState.state.value =
          ToastContent(
            body = context.getString(R.string.delete_list_toast_body),
            duration = duration,
            type = type,
            confirmActionLabel = confirmActionLabel,
            confirmActionTestTag = confirmActionTestTag,
            confirmAction = confirmAction,
            declineActionLabel = declineActionLabel,
            declineActionTestTag = declineActionTestTag,
            declineAction = declineAction,
            testTag = testTag,
            closeIconAction = closeIconAction,
          )
      }
      else -> {
        // SyncTask receives the owner, list id, context and navigator unchanged, plus null and 21
        // as written.
        val block = SyncTask(owner, listId, context, navigator, null, 21)
        // launch returns at once, so invoke finishes before the task does, and cancelling the
        // scope also cancels the task.
        scope.launch(block = block)
      }
    }
  }
}
