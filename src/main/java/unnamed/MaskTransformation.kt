/*
 * Lays raw typed characters into a mask pattern for display in a Compose text field. filter trims
 * the input to the mask's slot count, prepends the placeholder, and interleaves literal mask
 * characters with the input. It pairs the result with a MaskOffsetMapping, which maps cursor
 * positions between the raw and the shown text.
 */
package unnamed

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class MaskTransformation(
    val maskChar: Char,
    val mask: String,
    val placeholder: String?
) : VisualTransformation {
    /**
     * Number of input slots; any extra typed characters are cut off before formatting.
     */
    val digitCount = mask.count { it == maskChar }

    override fun filter(text: AnnotatedString): TransformedText {
        val trimmedText = if (text.text.length > digitCount) {
            text.subSequence(0, digitCount)
        } else {
            text
        }

        val digits = trimmedText.text
        val builder = StringBuilder()
        placeholder?.let { builder.append(it) }

        var maskIndex = placeholder?.length ?: 0
        var digitIndex = 0
        
        // Example: with mask "(##)##", maskChar '#', no placeholder and input "1234", the loop
        // emits "(1", then "2", then ")3", then "4", giving "(12)34".
        while (digitIndex < digits.length && maskIndex < mask.length) {
            if (mask[maskIndex] == maskChar) {
                builder.append(digits[digitIndex])
                digitIndex++
            } else {
                // Copy the literal mask characters up to the next mask char
                val nextMaskChar = mask.indexOf(maskChar, maskIndex)
                builder.append(mask.substring(maskIndex, nextMaskChar))
                maskIndex = nextMaskChar
                
                builder.append(digits[digitIndex])
                digitIndex++
            }
            maskIndex++
        }

        return TransformedText(
            AnnotatedString(builder.toString()),
            MaskOffsetMapping(mask, maskChar, placeholder?.length ?: 0, digits.length)
        )
    }

    /**
     * Compares mask, maskChar and placeholder, so two instances built from the same settings count
     * as the same transformation.
     */
    override fun equals(other: Any?): Boolean {
        return this === other || (other is MaskTransformation &&
                this.mask == other.mask &&
                this.maskChar == other.maskChar &&
                this.placeholder == other.placeholder)
    }

    override fun hashCode(): Int = mask.hashCode() * 31 + (placeholder?.hashCode() ?: 0)
}
