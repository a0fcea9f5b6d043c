/*
 * Draws the Material 3 tab indicator, offset to the selected tab's position and coloured with
 * TabColors.indicator.
 */
package app.ui.components

import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme.TabColors

@Composable
internal fun TabIndicatorContent(type:Int,
    selectedTab:Int,
    tabPositions: List<TabPosition>
) {
    // Both branches render an identical indicator, so the value of type makes no visible
    // difference.
    when(type)
    {
        0 ->{
            // selectedTab must be a valid index into tabPositions, or the lookup throws
            // IndexOutOfBoundsException.
            TabRowDefaults.Indicator(
                Modifier.tabIndicatorOffset(
                    tabPositions[selectedTab]
                ),
                color = TabColors.indicator
            )
        }
        else ->{
            TabRowDefaults.Indicator(
                Modifier.tabIndicatorOffset(
                    tabPositions[selectedTab]
                ),
                color = TabColors.indicator
            )
        }
    }
}
