/*
 * Picks what AppButton draws: a Material Button or an OutlinedButton.
 */
package app.ui.components

/**
 * Primary buttons are filled; secondary ones are outlined.
 */
enum class ButtonStyle {
    Primary,
    Secondary,
}
