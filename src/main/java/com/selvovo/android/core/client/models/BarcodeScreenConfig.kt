/*
 * Groups a scanning toggle, a chip title, a ButtonVariant chip type and a Compose Color for the
 * barcode field.
 */
package com.selvovo.android.core.client.models

import androidx.compose.ui.graphics.Color
import app.ui.components.ButtonVariant

data class BarcodeScreenConfig(val isBarcodeScanningEnabled: Boolean,

                             val chipTitle: String,
                             val chipType: ButtonVariant,
                             val barcodeFieldColor: Color)
