package unnamed

import androidx.compose.ui.text.input.OffsetMapping

/**
 * Maps cursor positions between the typed characters and the masked text built by
 * MaskTransformation.
 */
class MaskOffsetMapping(
    val mask: String,
    val maskChar: Char,
    val prefixLength: Int,
    val digitCount: Int
) : OffsetMapping {
    override fun originalToTransformed(offset: Int): Int {
        // Walk the mask after the prefix, counting the literal characters passed before the offset
        var steps = 0
        var literals = 0

        // The walk must cover offset + literals steps, so each literal met extends it by one. With
        // mask "(###) ###" and offset 3, '(' is counted, the walk stops at 4, and the result is 4.
        while (steps < offset + literals && prefixLength + steps < mask.length) {
            if (mask[prefixLength + steps] != maskChar) {
                literals++
            }
            steps++
        }

        // Capped at the end of the masked text.
        return (offset + literals + prefixLength).coerceAtMost(mask.length + prefixLength)
    }

    override fun transformedToOriginal(offset: Int): Int {
        // falls in prefix?
        if (offset <= prefixLength) return 0

        val localOffset = offset - prefixLength
        
        // count mask chars in mask up to localOffset
        var digits = 0
        // check bounds
        val limit = localOffset.coerceAtMost(mask.length)
        for (i in 0 until limit) {
            if (mask[i] == maskChar) {
                digits++
            }
        }

        // Capped so the cursor never maps past the characters actually typed. Offset 6 in "(123)
        // 45" counts three slots, giving 3.
        return digits.coerceIn(0, digitCount)
    }
}
