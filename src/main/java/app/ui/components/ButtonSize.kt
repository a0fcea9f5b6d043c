/*
 * Chooses an AppButton's height: Small gives 40dp, Medium 48dp.
 */
package app.ui.components

/**
 * Height of an [AppButton].
 */
enum class ButtonSize {
    Small,
    Medium,
}
