package theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.DeviceFontFamilyName
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

private fun sans(weight: FontWeight) = FontFamily(Font(DeviceFontFamilyName("sans-serif"), weight))

/** The app's type faces: the device's sans-serif in four weights. */
object AppFonts {
    val regular = sans(FontWeight.Normal)
    val semiBold = sans(FontWeight.SemiBold)
    val bold = sans(FontWeight.Bold)
    val accent = sans(FontWeight.ExtraBold)
}

object Fonts {
    val primary = AppFonts.bold
    val label = AppFonts.semiBold
}

object ThemeFonts {
    val chip = AppFonts.semiBold
}

enum class FontFamilyType(val fontFamily: FontFamily, val fontSize: TextUnit) {
    primary(AppFonts.semiBold, 14.sp),
    standard(AppFonts.regular, 14.sp)
}

/** Text styles: the regular face at 14 sp, headings in bold. Callers set size and colour on a copy. */
fun baseTextStyle() = TextStyle(fontFamily = AppFonts.regular, fontSize = 14.sp)
fun bodyStyle() = baseTextStyle()
fun bodyTextStyle() = baseTextStyle()
fun defaultTextStyle() = baseTextStyle()
fun headingStyle() = TextStyle(fontFamily = AppFonts.bold, fontSize = 16.sp)

object AppTypography {
    val bodySmall = baseTextStyle().copy(fontSize = 12.sp)
    fun body() = baseTextStyle()
    fun bodyStyle() = baseTextStyle()
    fun title() = headingStyle()
    fun heading() = headingStyle()
}

object AppTheme {
    fun typography() = baseTextStyle()
}

object TextStyles {
    fun base() = baseTextStyle()
    fun regular() = baseTextStyle()
}

object SecondaryTextStyle {
    fun base() = baseTextStyle()
    fun regular() = baseTextStyle()
    fun style() = baseTextStyle()
    fun textStyle() = baseTextStyle()
    fun get() = baseTextStyle()
}

object PrimaryTextStyle {
    fun style() = headingStyle()
}

object HeadingTextStyle {
    fun get() = headingStyle()
}

object BodyTextStyle {
    fun get() = baseTextStyle()
}

object LabelTextStyle {
    fun textStyle() = baseTextStyle()
}

object HeadingStyles {
    fun heading() = headingStyle()
    fun regular() = headingStyle()
}

object BodyStyles {
    fun body() = baseTextStyle()
    fun regular() = baseTextStyle()
}

object TitleTypography {
    fun style() = headingStyle()
}

object BodyTypography {
    fun style() = baseTextStyle()
}

object LabelStyles {
    val fontFamily = AppFonts.semiBold
    fun base() = baseTextStyle()
    fun label() = baseTextStyle()
}

/** Font sizes. A line height of 1.4 times the size goes with most of them. */
enum class TitleFont(val size: TextUnit) { Default(20.sp) }
enum class TitleFontSize(val size: TextUnit) { Default(16.sp) }
enum class HeaderFontSize(val size: TextUnit) { Default(20.sp) }
enum class BodyFontSize(val size: TextUnit) { Default(14.sp) }
enum class CounterFont(val size: TextUnit) { Default(14.sp) }

enum class TitleTextSize(val fontSize: TextUnit) { regular(16.sp) }
enum class DescriptionTextSize(val fontSize: TextUnit) { regular(14.sp) }
enum class IndexTextSize(val fontSize: TextUnit) { regular(16.sp) }
enum class BadgeTextSizes(val fontSize: TextUnit) { regular(10.sp) }
enum class SearchTextSizes(val fontSize: TextUnit) { regular(14.sp) }
enum class BodyTextSize(val fontSize: TextUnit) {
    regular(14.sp);
    companion object { val fontSize = regular.fontSize }
}

enum class TinyTextSize(val value: TextUnit) { Default(10.sp) }
enum class SmallTextSize(val value: TextUnit) {
    Default(12.sp);
    companion object { val size = Default.value }
}
enum class MediumTextSize(val value: TextUnit) {
    Default(14.sp);
    companion object { val size = Default.value }
}
enum class LargeTextSize(val value: TextUnit) {
    Default(18.sp);
    companion object { val size = Default.value }
}

object XLargeTextSize { val size = 22.sp }
object SectionTitleSize { val size = 18.sp }
object HeadingSize { val size = 24.sp }
object LabelSize { val size = 12.sp }
object FaqTitleSize { val size = 16.sp }
object BodySize { val size = 16.sp }
object HeadingTextSize { val fontSize = 16.sp }

enum class FontScale(val size: TextUnit) { title(28.sp) }
enum class AppTextSizes(val fontSize: TextUnit) { heading(20.sp) }
enum class TypeScale(val size: TextUnit) { BODY(12.sp) }
enum class LabelFontType(val size: TextUnit) { standard(12.sp) }
enum class PromotionFontType(val size: TextUnit) { standard(12.sp) }
enum class FontWeightType(val size: TextUnit) { normal(14.sp), standard(14.sp), title(16.sp) }
enum class FontSizes(val size: TextUnit) {
    title(18.sp);
    companion object { val regular = 14.sp }
}

enum class TextSizes(val size: TextUnit) {
    medium(14.sp);
    companion object { val label = 14.sp }
}
