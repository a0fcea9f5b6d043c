/*
 * Draws a single-line search row whose visibility, text, placeholder and change handler are all
 * read from SearchState values. The caller-owned focusState is written by the text field whenever
 * its focus changes and is read to pick the leading icon's tint, which ties the icon color to the
 * input's focus. An optional scan icon opens the barcode scanner through the given navigation
 * controller. Nothing at all is drawn while SearchState.isVisible is false.
 */
package app.ui.screens2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.ui.modifiers.noRippleClickable
import androidx.compose.ui.platform.testTag as withTestTag
import app.ui.scanner.openBarcodeScanner
import theme.AppTypography
import theme.BackgroundColors
import theme.BorderColors
import theme.Corners
import theme.Dimens as Dimensions
import theme.IconColors
import theme.SearchTextSizes
import theme.TextColors
import com.selvovo.android.R

class SearchScreenContent(
    private val focusState: MutableState<Boolean>,
    private val navController: NavHostController,
    private val showScanButton: Boolean,
) {
    @Composable
    operator fun invoke() {
        if (SearchState.isVisible.value) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(40.dp)
                    .padding(horizontal = Dimensions.horizontalPadding)
                    .border(Dimensions.borderWidth, BorderColors.searchBorder, RoundedCornerShape(Corners.field))
                    .background(BackgroundColors.searchField, RoundedCornerShape(Corners.field)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The active tint shows only while the text field holds focus. The value is set by
                // the onFocusChanged callback below, so the first composition uses whatever the
                // caller already stored.
                val color = if (focusState.value) IconColors.active else IconColors.inactive
                Icon(
                    painterResource(R.drawable.search_icon),
                    contentDescription = "",
                    modifier = Modifier.padding(start = Dimensions.iconPadding),
                    tint = color
                )
                // weight(1f) gives this box the width left over after the icons. The placeholder
                // and the text field overlap inside it, with the field drawn on top.
                Box(modifier = Modifier.weight(1f).padding(Dimensions.inputPadding)) {
                    // Placeholder shown while nothing has been typed
                    if (SearchState.searchText.value.isEmpty()) {
                        // The placeholder is the last query rather than fixed hint text. It is
                        // limited to one line and ends in an ellipsis when it is too long.
                        Text(
                            SearchState.lastQuery.value,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = AppTypography.bodyStyle()
                                .copy(fontSize = SearchTextSizes.regular.fontSize)
                                .copy(color = TextColors.hint)
                        )
                    }
                    // Every edit goes to the lambda currently stored in
                    // SearchState.onSearchTextChange. The field shows only SearchState.searchText,
                    // so typed characters appear only if that handler updates searchText.
                    BasicTextField(
                        value = SearchState.searchText.value,
                        onValueChange = SearchState.onSearchTextChange.value,
                        modifier = Modifier
                            .fillMaxWidth()
                            .onFocusChanged { focusState.value = it.isFocused }
                            .withTestTag("searchInput"),
                        textStyle = AppTypography.bodyStyle()
                            .copy(fontSize = SearchTextSizes.regular.fontSize)
                            .copy(color = TextColors.input),
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                        singleLine = true
                    )
                }
                // The scan icon is always tinted active and opens the scanner on tap, without a
                // ripple.
                if (showScanButton) {
                    Icon(
                        painterResource(R.drawable.scan_barcode_icon),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(end = Dimensions.iconPadding)
                            .noRippleClickable { openBarcodeScanner(navController) },
                        tint = IconColors.active
                    )
                }
            }
        }
    }
}
