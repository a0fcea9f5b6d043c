/*
 * Five popup tones; showSuccess uses Success.
 */
package app.ui.components

/**
 * Look of a popup shown through [SharedState]: the tone its colours and icon follow.
 */
enum class PopupType {
    Default,
    Success,
    Warning,
    Error,
    Neutral,
}
