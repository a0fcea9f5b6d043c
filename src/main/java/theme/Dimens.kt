package theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Spacing, padding and border sizes the screens use. */
object Dimens {
    val xxSmall: Dp = 2.dp
    val xSmall: Dp = 4.dp
    val small: Dp = 8.dp
    val medium: Dp = 16.dp
    val mediumLarge: Dp = 20.dp
    val large: Dp = 24.dp
    val xLarge: Dp = 32.dp
    val xxLarge: Dp = 40.dp

    val spacingXxs: Dp = 4.dp
    val spacingXs: Dp = 6.dp
    val spacingS: Dp = 8.dp
    val spacingM: Dp = 12.dp
    val spacingL: Dp = 16.dp
    val spacingXl: Dp = 20.dp
    val spacingXxl: Dp = 24.dp
    val spacing3xl: Dp = 32.dp
    val spacing4xl: Dp = 40.dp

    val spacingXSmall: Dp = 4.dp
    val spacingSmall: Dp = 8.dp
    val spacingMedium: Dp = 16.dp
    val spacingLarge: Dp = 20.dp
    val spacingXLarge: Dp = 24.dp
    val spacingXxLarge: Dp = 32.dp
    val spacingHuge: Dp = 48.dp

    val spaceSmall: Dp = 8.dp
    val spaceMedium: Dp = 16.dp
    val spaceLarge: Dp = 24.dp
    val spaceXxl: Dp = 40.dp

    val spacing: Dp = 8.dp
    val padding: Dp = 16.dp
    val contentPadding: Dp = 16.dp
    val verticalPadding: Dp = 12.dp
    val horizontalPadding: Dp = 16.dp
    val screenHorizontal: Dp = 16.dp
    val screenPadding: Dp = 16.dp
    val edgeOffset: Dp = 16.dp
    val inputPadding: Dp = 12.dp
    val iconPadding: Dp = 12.dp
    val iconSpacing: Dp = 8.dp
    val endSpacing: Dp = 8.dp
    val textSpacing: Dp = 4.dp
    val inlineGap: Dp = 4.dp
    val compactGap: Dp = 8.dp
    val itemGap: Dp = 12.dp
    val itemSpacing: Dp = 12.dp
    val blockGap: Dp = 16.dp
    val rowBottom: Dp = 16.dp
    val sectionTop: Dp = 24.dp
    val sectionSpacing: Dp = 24.dp
    val carouselVertical: Dp = 16.dp
    val smallSpacing: Dp = 8.dp
    val mediumSpacing: Dp = 16.dp
    val largeSpacing: Dp = 24.dp
    val bottomSpacing: Dp = 32.dp
    val fieldSpacing: Dp = 16.dp
    val titleGap: Dp = 12.dp
    val titlePadding: Dp = 16.dp
    val titleTopSpacing: Dp = 16.dp
    val titleBottomSpacing: Dp = 24.dp
    val buttonTopSpacing: Dp = 32.dp
    val buttonVerticalPadding: Dp = 16.dp
    val benefitSpacing: Dp = 12.dp
    val benefitsVerticalPadding: Dp = 16.dp
    val itemStartPadding: Dp = 16.dp
    val firstItemTopPadding: Dp = 16.dp
    val itemTopPadding: Dp = 8.dp
    val borderThin: Dp = 1.dp
    val borderWidth: Dp = 1.dp
}

/** Gaps of the home sections. */
object Spacing {
    val itemGap: Dp = 12.dp
    val contentPadding: Dp = 16.dp
    val MEDIUM: Dp = 16.dp
}

/** Corner radii of cards, fields and chips. */
object Radius {
    val small: Dp = 4.dp
    val medium: Dp = 8.dp
    val card: Dp = 8.dp
}

object Corners {
    val small: Dp = 4.dp
    val radius: Dp = 4.dp
    val medium: Dp = 8.dp
    val field: Dp = 8.dp
    val searchBar: Dp = 8.dp
}

object CornerRadius {
    val medium: Dp = 8.dp
}

val map_spacing: Dp = 8.dp
val map_button_corner_radius: Dp = 8.dp
