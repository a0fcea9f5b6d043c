/*
 * Bundles a chip's button variant with an optional leading icon, enabled by default.
 */
package com.selvovo.android.core.client.models

import app.ui.components.ButtonVariant
import icon.ChipIcon

data class PointChipType(
    val chipType: ButtonVariant,
    val leadingIcon: ChipIcon? = null,
    val enabled: Boolean = true
)
