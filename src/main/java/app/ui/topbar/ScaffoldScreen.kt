/*
 * Draws a sheet's 56dp top bar inside one Box. The back button is pinned to the start, and the
 * title column is placed over it on its own, either centred or start-aligned. Both layouts reserve
 * the back button's 56dp, so the title never runs under it.
 */
package app.ui.topbar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.selvovo.android.R
import theme.AppTypography
import theme.Dimens
import theme.TextColors

/**
 * The top bar of a full-screen sheet: a back button (when [showBackButton]) and the title, with
 * the subtitle under it. The title is centred, or starts after the back button when
 * [startTitleAtEnd] is set. The back button runs [onBackButtonClick], by default a step back.
 */
@Composable
fun scaffoldScreen(
    navController: NavHostController,
    showBackButton: Boolean,
    subtitle: String?,
    title: String,
    startTitleAtEnd: Boolean,
    onBackButtonClick: () -> Unit = { navController.popBackStack() },
) {
    Box(modifier = Modifier.fillMaxWidth().height(56.dp)) {
        if (showBackButton) {
            IconButton(onClick = onBackButtonClick, modifier = Modifier.align(Alignment.CenterStart)) {
                Icon(painter = painterResource(R.drawable.ic_navigation_back_icon), contentDescription = null)
            }
        }
        Column(
            modifier = if (startTitleAtEnd) {
                // Start-aligned: the title begins 56dp in, just past the back button's slot, and
                // may extend to the bar's end.
                Modifier.align(Alignment.CenterStart).padding(start = 56.dp)
            } else {
                // Centred: 56dp on both sides keeps the title centred on the bar while clearing
                // the back button, even when no button is shown.
                Modifier.align(Alignment.Center).padding(horizontal = 56.dp)
            },
            horizontalAlignment = if (startTitleAtEnd) Alignment.Start else Alignment.CenterHorizontally
        ) {
            // One line only; with no overflow setting, longer titles are clipped.
            Text(text = title, style = AppTypography.title().copy(color = TextColors.title), maxLines = 1)
            // A null subtitle leaves just the title, which stays vertically centred in the bar.
            if (subtitle != null) {
                Text(
                    text = subtitle,
                    modifier = Modifier.padding(top = Dimens.textSpacing),
                    style = AppTypography.bodySmall.copy(color = TextColors.secondary),
                    maxLines = 1
                )
            }
        }
    }
}
