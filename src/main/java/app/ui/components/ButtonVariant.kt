/*
 * Colour roles a chip or filter button can take.
 */
package app.ui.components

/**
 * Chip and filter button colouring: Primary marks the selected one, Neutral the others.
 */
enum class ButtonVariant {
    Primary,
    Secondary,
    Neutral,
}
