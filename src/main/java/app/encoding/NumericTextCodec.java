/*
 * Turns text, digit strings and raw bytes into sequences of small integer values stored as chars
 * and appended to a caller's StringBuilder. Text goes through encodeText, which walks the input
 * through four sub-modes using the reverse lookup tables built in the static block, emits an
 * escape value at each mode change and then packs the values two per char in base 30. Digit
 * strings become base 900 values in blocks of 44 digits, and bytes become base 900 values in
 * groups of six. Every method is static and shares only those tables, so calls can come in any
 * order.
 */
package app.encoding;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Declared abstract with only static members, so it is used without creating instances.
 */
abstract public class NumericTextCodec {
    public static final Charset LATIN_1_CHARSET = StandardCharsets.ISO_8859_1;
    /**
     * Prefix written by appendBase900Chunks when exactly one byte at offset 0 is encoded.
     */
    private static final char START_BNUM_MOD_MODE = '\u0391';


    /**
     * Value 25, emitted by encodeText when it leaves the upper-shift sub-mode for the numeric
     * sub-mode.
     */
    private static final char BNUM_TO_NUM_ESCAPE = '\u0019';

    /**
     * Value 29: in encodeText it comes before a reverseLower value, marks the exit from the
     * numeric sub-mode, and pads an odd-length buffer.
     */
    private static final char BNUM_TO_BYTE_MASK_ESCAPE = '\u001D';


    /**
     * Value 28, emitted when entering the upper-shift sub-mode and when leaving it for the text
     * sub-mode.
     */
    private static final char SHIFT_TO_ANOTHER_MODE_ESCAPE = 0x1C;
    /**
     * Value 27, emitted to latch into the lowercase sub-mode, or inside that sub-mode as a
     * one-character shift before an uppercase letter.
     */
    private static final char SHIFT_TO_ANOTHER_MODE_ESCAPE_LOWERCASE = 0x1B;

    // encoder sub-modes
    private static final byte COMPACT_TEXT_MODE = 0;
    /**
     * These are the sub-modes encodeText switches among; any mode value other than 0, 1 or 2 is
     * handled as the numeric sub-mode.
     */
    private static final byte SUB_MODE_LOWER_SHIFT = 1;
    private static final byte SUB_MODE_UPPER_SHIFT = 2;
    private static final byte COMPACT_NUMERIC_MODE = 3;
    /**
     * Space character
     */
    private static final byte SPACE = 32;

    public static final byte[] LOWER = { };
    public static final byte[] UPPER = {  };

    /**
     * Reverse tables indexed by character code 0 to 127: each positive byte in UPPER or LOWER maps
     * back to its index there, and every other slot stays -1, which encodeText reads as not
     * present.
     */
    public static final byte[] reverseUpper = new byte[128];
    public static final byte[] reverseLower = new byte[128];

    static {
        Arrays.fill(reverseUpper, (byte) -1);
        for (int i = 0; i < UPPER.length; i++) {
            byte b = UPPER[i];
            // Zero and negative entries are skipped, which also keeps the index inside the
            // 128-slot table.
            if (b > 0) {
                reverseUpper[b] = (byte) i;
            }
        }

        Arrays.fill(reverseLower, (byte) -1);
        for (int i = 0; i < LOWER.length; i++) {
            byte b = LOWER[i];
            if (b > 0) {
                reverseLower[b] = (byte) i;
            }
        }
    }

    // Converts the digits in blocks of up to 44 into base 900 values.
    final public static void appendBigNumberDigits(
            int inputOffset, int inputLength, String input, StringBuilder output) {


        // Holds one block's base 900 values, least significant first; the capacity is only a size
        // hint.
        StringBuilder buffer = new StringBuilder(inputLength / 3 + 1);
        BigInteger num900 = BigInteger.valueOf(900L);


        for (int processedInputLength = 0; processedInputLength < inputLength; ) {
            buffer.setLength(0);
            // No block is longer than 44 digits, so a 100-digit input is split into blocks of 44,
            // 44 and 12.
            int blockLength = Math.min(44, inputLength - processedInputLength);
            // A leading 1 is prepended so that leading zeros in the block survive the numeric
            // conversion; block 1234 becomes 11234. A non-digit character makes the BigInteger
            // constructor throw NumberFormatException.
            BigInteger num256 =
                    new BigInteger("1" + input.substring(inputOffset + processedInputLength,
                            inputOffset + processedInputLength + blockLength));
            // Repeated mod and divide by 900 yields the digits from the least significant up:
            // 11234 gives 434 and then 12.
            do {
                buffer.append((char) num256.mod(num900).intValue());
                num256 = num256.divide(num900);
            } while (!num256.equals(BigInteger.valueOf(0)));


            // Reading the buffer backwards writes the most significant value first, so 11234 is
            // output as 12, 434.
            for (int i = buffer.length() - 1; i >= 0; i--) {
                output.append(buffer.charAt(i));
            }
            processedInputLength += blockLength;
        }
    }

    // Packs every 6 bytes into 5 base 900 values; remaining bytes are written as they are.
    public static void appendBase900Chunks(
            int inputLength,
            int dataToEncodeOffset,
            StringBuilder encodedBinary,
            byte[] binaryArray

    ) {

        // The prefix depends only on length and offset: one byte at offset 0, a length divisible
        // by 6, or any other case. dataToEncodeOffset has no other role, and bytes are read
        // starting at index 0.
        if (inputLength == 1 && dataToEncodeOffset == 0) {
            encodedBinary.append(START_BNUM_MOD_MODE);
        } else if (inputLength % 6 == 0) {
            char FIELD_PREFIX = '\u039C';
            encodedBinary.append(FIELD_PREFIX);
        } else {
            encodedBinary.append('\u0385');
        }

        int processed = 0;

        if (inputLength >= 6) {
            char[] aux = new char[5];
            // Each full group of 6 bytes forms a 48-bit value, which fits in a long and is below
            // 900^5, so exactly 5 base 900 values cover it.
            for (; inputLength - processed >= 6; processed += 6) {
                long b10Value = 0;
                for (int count = 0; count < 6; count++) {
                    // Masking with 0xff treats each byte as unsigned 0 to 255 before it is shifted
                    // in, in big-endian order.
                    b10Value = (b10Value << 8) + (binaryArray[processed + count] & 0x00ff);
                }
                // Values come out least significant first into aux and are appended in reverse.
                for (int count = 0; count < 5; count++) {
                    aux[count] = (char) (b10Value % 900);
                    b10Value /= 900;
                }
                for (int count = 4; count >= 0; count--) {
                    encodedBinary.append(aux[count]);
                }
            }
        }
        // The 0 to 5 bytes left after the last full group are appended as plain 0 to 255 values; 8
        // bytes give 5 packed values plus 2 raw ones.
        while (processed < inputLength) {
            encodedBinary.append((char) (binaryArray[processed++] & 0x00ff));
        }
    }

    /**
     * SPACE is the byte 32, so a space passes both this test and isLowerOrSpace; encodeText tests
     * for space itself before it applies a letter offset.
     */
    public static boolean isUpperOrSpace(final char c) {
        return (c >= 'A' && c <= 'Z') || (c == SPACE);
    }

    public static boolean isLowerOrSpace(final char c) {
        return (c >= 'a' && c <= 'z') || (c == SPACE);
    }


    /**
     * Encodes text data using the compact text sub-modes.
     *
     * @param stringToEncode string or substring to encode.
     * @param inputOffset    offset into data for encoding.
     * @param inputLength    length of data for encoding.
     * @param compactText    encoded data so far.
     * @param currentMode    sub-mode to start in.
     * @return the end data mode after input text encoding.
     */
    final public static int encodeText(final String stringToEncode,
                                        final int inputOffset,
                                        final int inputLength,
                                        final StringBuilder compactText,
                                        int currentMode) {


        // Collects the unpacked values; they are packed into compactText in pairs once the loop
        // ends.
        final StringBuilder buffer = new StringBuilder(inputLength);
        // The first character is read before any length check, so inputLength must be at least 1;
        // i counts from 0 relative to inputOffset.
        for (int i = 0; ; ) {
            final char c = stringToEncode.charAt(inputOffset + i);
            final byte[] reverseLower = NumericTextCodec.reverseLower;
            final byte[] reverseUpper = NumericTextCodec.reverseUpper;

            // A continue inside this switch restarts the for loop without reaching the i++ below,
            // so after a mode change the same character is encoded again in the new sub-mode.
            switch (currentMode) {
                case COMPACT_TEXT_MODE:
                    if (isUpperOrSpace(c)) {
                        if (c == SPACE) {
                            buffer.append((char) 0x1A);
                        } else {
                            // Uppercase A to Z become 0 to 25 and space becomes 26; for example
                            // 'C' gives 67 - 65 = 2.
                            buffer.append((char)(c - 65));
                        }
                    } else if (isLowerOrSpace(c)) {
                        buffer.append(SHIFT_TO_ANOTHER_MODE_ESCAPE_LOWERCASE);
                        currentMode = SUB_MODE_LOWER_SHIFT;
                        continue;
                    } else if (reverseUpper[c] != -1) {
                        buffer.append(SHIFT_TO_ANOTHER_MODE_ESCAPE);
                        currentMode = SUB_MODE_UPPER_SHIFT;
                        continue;
                    } else {
                        buffer.append(BNUM_TO_BYTE_MASK_ESCAPE);
                        buffer.append((char) reverseLower[c]);
                    }
                    break;
                case SUB_MODE_LOWER_SHIFT:
                    if (isLowerOrSpace(c)) {
                        if (c == SPACE) {
                            buffer.append((char) 0x1A);
                        } else {
                            buffer.append((char)(c - 97));
                        }
                    } else if (isUpperOrSpace(c)) {
                        // An uppercase letter in the lowercase sub-mode is shifted for this one
                        // character only; the mode stays SUB_MODE_LOWER_SHIFT.
                        buffer.append(SHIFT_TO_ANOTHER_MODE_ESCAPE_LOWERCASE);
                        buffer.append((char)(c - 65));
                    } else if (reverseUpper[c] != -1) {
                        buffer.append(SHIFT_TO_ANOTHER_MODE_ESCAPE);
                        currentMode = SUB_MODE_UPPER_SHIFT;
                        continue;
                    } else {
                        buffer.append(BNUM_TO_BYTE_MASK_ESCAPE);
                        buffer.append((char) reverseLower[c]);
                    }
                    break;
                case SUB_MODE_UPPER_SHIFT:
                    // The upper-shift sub-mode tries the reverseUpper table before any letter
                    // test, so a character found there keeps the encoder in this sub-mode.
                    final byte b = reverseUpper[c];
                    if (b != -1) {
                        buffer.append((char) b);
                    } else if (isUpperOrSpace(c)) {
                        buffer.append(SHIFT_TO_ANOTHER_MODE_ESCAPE);
                        currentMode = COMPACT_TEXT_MODE;
                        continue;
                    } else if (isLowerOrSpace(c)) {
                        buffer.append(SHIFT_TO_ANOTHER_MODE_ESCAPE_LOWERCASE);
                        currentMode = SUB_MODE_LOWER_SHIFT;
                        continue;
                    } else if (inputOffset + i + 1 < inputLength
                            && reverseLower[stringToEncode.charAt(inputOffset + i + 1)] != -1) {
                        // The encoder switches to numeric only when the following character has a
                        // reverseLower entry; otherwise the lone character is escaped with 29
                        // below.
                        buffer.append(BNUM_TO_NUM_ESCAPE);
                        currentMode = COMPACT_NUMERIC_MODE;
                        continue;
                    } else {
                        buffer.append(BNUM_TO_BYTE_MASK_ESCAPE);
                        buffer.append((char) reverseLower[c]);
                    }
                    break;
                default:
                    // In the numeric sub-mode, a character without a reverseLower entry emits 29
                    // and drops back to the text sub-mode, where it is encoded again.
                    if (reverseLower[c] == -1) {
                        buffer.append(BNUM_TO_BYTE_MASK_ESCAPE);
                        currentMode = COMPACT_TEXT_MODE;
                        continue;
                    }
                    buffer.append((char) reverseLower[c]);
                    break;

            }
            // advance to next character
            i++;
            if (i < inputLength) {
                continue;
            }
            break;
        }
        // pack each pair of values into one char
        final int bufferLength = buffer.length();
        // Each value at an even position is held in odd and combined with the next value as first
        // * 30 + second; values 7 and 4 give 214.
        char odd = 0;
        for (int i = 0; i < bufferLength; i++) {
            if (i % 2 != 0) {
                odd = (char) (odd * 30 + buffer.charAt(i));
                compactText.append(odd);
            } else {
                odd = buffer.charAt(i);
            }
        }
        // pad an odd count with a trailing 29
        if (bufferLength % 2 != 0) {
            odd = (char) (odd * 30 + BNUM_TO_BYTE_MASK_ESCAPE);
            compactText.append(odd);
        }
        // Returning the final sub-mode lets a caller carry on in it with the next call. Example:
        // "Ab" started in the text sub-mode yields values 0, 27, 1, which are packed as 27 and 1 *
        // 30 + 29 = 59, and the method returns SUB_MODE_LOWER_SHIFT.
        return currentMode;
    }

}
