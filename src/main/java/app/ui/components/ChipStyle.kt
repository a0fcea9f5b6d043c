package app.ui.components

/**
 * Primary chips are filled; secondary ones are outlined.
 */
enum class ChipStyle {
    Primary,
    Secondary,
}
