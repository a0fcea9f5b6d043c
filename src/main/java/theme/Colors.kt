/*
 * Maps UI roles onto a few shared colour constants. Changing one constant changes every role that
 * uses it. For example, Pink feeds link, both slider parts, the active icon and the tab indicator.
 */
package theme

import androidx.compose.ui.graphics.Color

/** The app's colours: dark grey text, the pink accent and the grey lines of res/values/colors.xml. */
private val Ink = Color(0xFF333333)
private val Grey = Color(0xFF757575)
private val LightGrey = Color(0xFF999999)
private val Line = Color(0xFFE0E0E0)
private val Pink = Color(0xFFE6007E)

/**
 * Each role takes one of the private constants above, so roles with the same constant always
 * match.
 */
object ColorPalette {
    val buttonLabel = Ink
    val enabledLabel = Ink
    val disabledLabel = LightGrey
    val link = Pink
    val sliderActiveTrack = Pink
    val sliderInactiveTrack = Line
}

object ColorSet {
    val toggleTrailingIcon = Ink
    val countTrailingIcon = Ink
}

object TextColors {
    val title = Ink
    val input = Ink
    val secondary = Grey
    val hint = LightGrey
    val badge = Color.White
}

object IconColors {
    val active = Pink
    val inactive = LightGrey
}

object BorderColors {
    val searchBorder = Line
}

object BackgroundColors {
    val searchField = Color.White
}

object TabColors {
    val indicator = Pink
}

object ThemeColors {
    val sliderThumb = Pink
}
