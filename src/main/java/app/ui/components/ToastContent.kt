package app.ui.components

import androidx.annotation.StringRes
import java.util.UUID

/**
 * Immutable data for toast popups.
 */
data class ToastContent(
    val id: UUID = UUID.randomUUID(),
    @StringRes val title: Int? = null,
    @StringRes val bodyResId: Int? = null,
    val body: String,
    val duration: PopupDuration = PopupDuration.MEDIUM,
    val type: PopupType = PopupType.Default,
    val blurBackground: Boolean = true,
    @StringRes val confirmActionLabel: Int? = null,
    val confirmActionTestTag: String? = null,
    val confirmAction: (() -> Unit)? = null,
    @StringRes val declineActionLabel: Int? = null,
    val declineActionTestTag: String? = null,
    val declineAction: (() -> Unit)? = null,
    val showCloseIcon: Boolean = true,
    val testTag: String? = null,
    val closeIconAction: (() -> Unit)? = null
)
