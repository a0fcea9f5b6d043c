/*
 * Wraps the home header in a full-width Box whose background can paint a drawable cropped to fill
 * the box. The navigation controller and scan-button flag pass straight through to HomeHeader.
 */
package app.ui.screens2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.navigation.NavHostController
import app.ui.home.HomeHeader
import com.selvovo.android.R

class HomeHeaderBackground(
    private val showBackground: Boolean,
    private val navController: NavHostController,
    private val showScanButton: Boolean,
) {

    @Composable
    operator fun invoke() {
        // The header image is only painted when requested
        var background: Modifier = Modifier
        if (showBackground) {
            background = background.paint(
                painterResource(R.drawable.home_top_background),
                contentScale = ContentScale.Crop
            )
        }

        // then(background) appends the paint modifier after the width constraint. When
        // showBackground is false, background is still the empty Modifier, so only fillMaxWidth
        // applies.
        Box(modifier = Modifier.fillMaxWidth().then(background)) {
            HomeHeader(navController, showScanButton)
        }
    }
}
