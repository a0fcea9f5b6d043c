package theme

import androidx.compose.ui.graphics.Color

/** The app's colours: dark grey text, the pink accent and the purple brand colour of res/values/colors.xml. */
private val Ink = Color(0xFF333333)
private val Grey = Color(0xFF757575)
private val LightGrey = Color(0xFF999999)
private val Line = Color(0xFFE0E0E0)
private val Surface = Color(0xFFF5F5F5)
private val Pink = Color(0xFFE6007E)
private val Purple = Color(0xFF490E6F)
private val Red = Color(0xFFD32F2F)

object AppColors {
    val text = Ink
    val textPrimary = Ink
    val titleText = Ink
    val bodyText = Ink
    val textSecondary = Grey
    val secondaryText = Grey
    val description = Grey
    val hintText = LightGrey
    val textAccent = Pink
    val link = Pink
    val indexLetter = Purple
    val iconTint = Ink
    val textOnBanner = Color.White
    val avatarBackground = Surface
    val avatarBorder = Line
}

object ColorPalette {
    val textColor = Ink
    val heading = Ink
    val labelText = Ink
    val buttonLabel = Ink
    val enabledLabel = Ink
    val disabledLabel = LightGrey
    val secondary = Grey
    val iconTint = Grey
    val accent = Pink
    val link = Pink
    val priceText = Pink
    val promotionText = Pink
    val promotionBackground = Color(0xFFFCE4F1)
    val cardBackground = Color.White
    val sliderActiveTrack = Pink
    val sliderInactiveTrack = Line
}

object ColorSet {
    val toggleTrailingIcon = Ink
    val countTrailingIcon = Ink
    val fontFamily = AppFonts.regular
    fun bodyStyle() = baseTextStyle()
    fun baseStyle() = baseTextStyle()
}

object TextColors {
    val primary = Ink
    val title = Ink
    val body = Ink
    val input = Ink
    val emphasis = Ink
    val secondary = Grey
    val subtitle = Grey
    val hint = LightGrey
    val accent = Pink
    val onAvatar = Purple
    val badge = Color.White
}

object IconColors {
    val primary = Ink
    val neutral = Ink
    val active = Pink
    val favorite = Pink
    val inactive = LightGrey
    val suggestion = Grey
}

object IconTints {
    val arrow = Ink
    val clock = Grey
}

object IconDefaults {
    val tint = Ink
}

object BorderColors {
    val card = Line
    val cardBorder = Line
    val divider = Line
    val light = Line
    val imageBorder = Line
    val searchBar = Line
    val searchBorder = Line
    val promotionBorder = Pink
}

object StrokeColors {
    val divider = Line
    val selectedBorder = Pink
}

object BackgroundColors {
    val panel = Surface
    val searchBar = Color.White
    val searchField = Color.White
}

object SurfaceColors {
    val background = Surface
}

object BannerColors {
    val background = Purple
}

object RowColors {
    val background = Color.White
}

object TabColors {
    val indicator = Pink
}

object UiColors {
    val active = Pink
    val inactive = LightGrey
    val promotionBackground = Pink
}

object ThemeColors {
    val sliderThumb = Pink
}

object Color2 {
    val amount = Pink
}

object Palette {
    val content = Ink
    val HINT = Grey
    val ALERT = Red
    val scrim = Color(0x66000000)
    val imageBackground = Surface
    val indicatorActive = Pink
    val indicatorInactive = Line
    val indicatorInactiveAlternate = LightGrey
}

val TextColor = Ink
val category_blue = Color(0xFF1976D2)
val category_dark_blue = Color(0xFF0D47A1)
val map_cluster_content = Color.White
val map_cluster_border = Color.White
val map_button_background = Color.White
val sheet_background = Color.White
