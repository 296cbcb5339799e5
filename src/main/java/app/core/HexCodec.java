/*
 * Provides hex encoding helpers backed by a lookup table. The static initializer fills HEX_DIGITS
 * so that one byte value indexes both of its characters, and writeZeroBytes uses the table to
 * write the encoding of eight zero bytes.
 */
package app.core;

import java.util.Arrays;

final class HexCodec {
    /**
     * Entries 0-255 hold the high digit of each byte and entries 256-511 hold the low digit. For
     * 0xAB, index 171 gives 'a' and index 171|256 gives 'b'.
     */
    private static final char[] HEX_DIGITS = new char[512];

    static {
        for (int i = 0; i < 256; i++) {
            HEX_DIGITS[i] = "0123456789abcdef".charAt(i >>> 4);
            HEX_DIGITS[i | 256] = "0123456789abcdef".charAt(i & 15);
        }
        byte[] decodeTable = new byte[128];
        Arrays.fill(decodeTable, (byte) -1);
        for (int i2 = 0; i2 < 16; i2++) {
            decodeTable["0123456789abcdef".charAt(i2)] = (byte) i2;
        }
    }

    // Writes sixteen '0' characters starting at index i.
    static void writeZeroBytes(char[] cArr, int i) {
        // Alternates HEX_DIGITS[0] and HEX_DIGITS[256], the high and low digits of byte zero. The
        // array needs room through index i+15, or the writes throw ArrayIndexOutOfBoundsException.
        int i2 = i + 1;
        cArr[i] = HEX_DIGITS[0];
        int i3 = i2 + 1;
        cArr[i2] = HEX_DIGITS[256];
        int i4 = i3 + 1;
        cArr[i3] = HEX_DIGITS[0];
        int i5 = i4 + 1;
        cArr[i4] = HEX_DIGITS[256];
        int i6 = i5 + 1;
        cArr[i5] = HEX_DIGITS[0];
        int i7 = i6 + 1;
        cArr[i6] = HEX_DIGITS[256];
        int i8 = i7 + 1;
        cArr[i7] = HEX_DIGITS[0];
        int i9 = i8 + 1;
        cArr[i8] = HEX_DIGITS[256];
        int i10 = i9 + 1;
        cArr[i9] = HEX_DIGITS[0];
        int i11 = i10 + 1;
        cArr[i10] = HEX_DIGITS[256];
        int i12 = i11 + 1;
        cArr[i11] = HEX_DIGITS[0];
        int i13 = i12 + 1;
        cArr[i12] = HEX_DIGITS[256];
        int i14 = i13 + 1;
        cArr[i13] = HEX_DIGITS[0];
        int i15 = i14 + 1;
        cArr[i14] = HEX_DIGITS[256];
        int i16 = i15 + 1;
        cArr[i15] = HEX_DIGITS[0];
        cArr[i16] = HEX_DIGITS[256];
    }
}
