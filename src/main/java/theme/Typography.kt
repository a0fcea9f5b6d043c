/*
 * Builds the app's text styles from the device's sans-serif font in three weights. A few size sets
 * and style helpers derive from them.
 */
package theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.DeviceFontFamilyName
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * Names a system font, resolved on the device at draw time, so no font file ships with the app.
 * The weight picks the closest face the device has.
 */
private fun sans(weight: FontWeight) = FontFamily(Font(DeviceFontFamilyName("sans-serif"), weight))

/** The app's type faces: the device's sans-serif in three weights. */
object AppFonts {
    val regular = sans(FontWeight.Normal)
    val semiBold = sans(FontWeight.SemiBold)
    val bold = sans(FontWeight.Bold)
}

enum class FontFamilyType(val fontFamily: FontFamily) {
    /**
     * Its only member uses the semibold face.
     */
    primary(AppFonts.semiBold)
}

/** Text styles: the regular face at 14 sp, headings in bold. Callers set size and colour on a copy. */
fun baseTextStyle() = TextStyle(fontFamily = AppFonts.regular, fontSize = 14.sp)
fun headingStyle() = TextStyle(fontFamily = AppFonts.bold, fontSize = 16.sp)

object AppTypography {
    // Built once when the object loads. bodyStyle and title build a new style on each call.
    val bodySmall = baseTextStyle().copy(fontSize = 12.sp)
    fun bodyStyle() = baseTextStyle()
    fun title() = headingStyle()
}

object SecondaryTextStyle {
    fun regular() = baseTextStyle()
}

/** Font sizes. */
enum class BadgeTextSizes(val fontSize: TextUnit) { regular(10.sp) }
enum class SearchTextSizes(val fontSize: TextUnit) { regular(14.sp) }

object TextSizes {
    val label = 14.sp
}
