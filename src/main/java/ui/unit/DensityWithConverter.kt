/*
 * Converts between dp and sp through a font-scale converter rather than a fixed factor. Equality
 * and hashing include the converter, so two densities with equal numbers but different converters
 * are unequal.
 */
package ui.unit

import fontscaling.FontScaleConverter
import units.TextUnits

class DensityWithConverter(override val density: Float, override val fontScale: Float, val converter: FontScaleConverter) : Density {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DensityWithConverter) return false

        // compareTo makes NaN equal to NaN and 0.0 unequal to -0.0, which matches Float.hashCode.
        if (density.compareTo(other.density) != 0) return false
        if (fontScale.compareTo(other.fontScale) != 0) return false
        if (converter != other.converter) return false

        return true
    }

    override fun hashCode(): Int {
        var result = density.hashCode()
        result = 31 * result + fontScale.hashCode()
        result = 31 * result + converter.hashCode()
        return result
    }

    // 4294967296L is the packed Sp unit type
    override fun dpToSp(dp: Float): Long = TextUnits.pack(converter.convertDpToSp(dp), 4294967296L)

    /**
     * Throws IllegalStateException for a value whose unit is not sp; otherwise returns the
     * converter's dp value for that amount.
     */
    override fun spToPx(sp: Long): Float {
        check(TextUnitType.matches(TextUnit.getType(sp), 4294967296L)) { "Only Sp can convert to Px" }
        return converter.convertSpToDp(TextUnit.getValue(sp))
    }

    override fun toString(): String {
        return "DensityWithConverter(density=$density, fontScale=$fontScale, converter=$converter)"
    }
}
