/*
 * Wraps Material's HorizontalDivider so screens share one divider call, styled only by the
 * caller's modifier.
 */
package app.ui.components

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Thin full-width line between list sections.
 */
@Composable
fun AppDivider(modifier: Modifier = Modifier) {
    HorizontalDivider(modifier = modifier)
}
