/*
 * Popup display lengths, from staying until dismissed up to long.
 */
package app.ui.components

/**
 * How long a popup stays up; NONE keeps it until the user acts on it.
 */
enum class PopupDuration {
    NONE,
    SHORT,
    MEDIUM,
    LONG,
}
