package app.codec.hex;

/**
 * Lookup tables for hex encoding and decoding, built once when the class loads.
 */
public abstract class HexCodec {
    public static final int[] lowerHexChars;
    public static final long[] hexDigitValues;

    static {
        // Each byte maps to its two lower-case hex chars packed into one int.
        int[] iArr = new int[256];
        for (int i3 = 0; i3 < 256; i3++) {
            // The high-nibble char goes in bits 8-15 and the low-nibble char in bits 0-7. For
            // example, 0xAF gives ('a' << 8) | 'f'.
            iArr[i3] = ("0123456789abcdef".charAt(i3 >> 4) << 8) | "0123456789abcdef".charAt(i3 & 15);
        }
        lowerHexChars = iArr;
        // The upper-case and int digit tables are built but not kept.
        int[] iArr2 = new int[256];
        for (int i4 = 0; i4 < 256; i4++) {
            iArr2[i4] = ("0123456789ABCDEF".charAt(i4 >> 4) << 8) | "0123456789ABCDEF".charAt(i4 & 15);
        }
        int[] iArr3 = new int[256];
        for (int i5 = 0; i5 < 256; i5++) {
            iArr3[i5] = -1;
        }
        for (int i6 = 0; i6 < "0123456789abcdef".length(); i6++) {
            iArr3["0123456789abcdef".charAt(i6)] = i6;
        }
        for (int i9 = 0; i9 < "0123456789ABCDEF".length(); i9++) {
            iArr3["0123456789ABCDEF".charAt(i9)] = i9;
        }
        // Hex char to digit value, -1 for chars that are no hex digit.
        long[] jArr = new long[256];
        for (int i10 = 0; i10 < 256; i10++) {
            jArr[i10] = -1;
        }
        for (int i11 = 0; i11 < "0123456789abcdef".length(); i11++) {
            jArr["0123456789abcdef".charAt(i11)] = i11;
        }
        for (int i15 = 0; i15 < "0123456789ABCDEF".length(); i15++) {
            // Upper-case letters are written after lower-case ones, so both 'A' and 'a' map to 10.
            // Digits are the same in both strings.
            jArr["0123456789ABCDEF".charAt(i15)] = i15;
        }
        hexDigitValues = jArr;
    }
}
