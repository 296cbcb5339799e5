/*
 * Holds a UTF-8 Charset constant, helpers for byte-array ranges, and a way to rethrow any
 * Throwable without declaring it.
 */
package app.core;

import java.nio.charset.Charset;

public final class Util {
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * Compares byteCount bytes starting at each offset and does no bounds checks of its own: a
     * range past either array's end throws ArrayIndexOutOfBoundsException, and a byteCount of 0
     * returns true.
     */
    public static boolean arrayRangeEquals(byte[] a, int aOffset, byte[] b, int bOffset, int byteCount) {
        for (int i = 0; i < byteCount; i++) {
            if (a[i + aOffset] != b[i + bOffset]) {
                return false;
            }
        }
        return true;
    }

    // Lets a checked exception escape without being declared.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static void checkOffsetAndCount(long size, long offset, long byteCount) {
        // The OR of offset and byteCount is negative if either one is, and size - offset <
        // byteCount avoids overflowing offset + byteCount; for example, size 10, offset 4 and
        // byteCount 7 throw because 6 < 7.
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException(String.format("size=%s offset=%s byteCount=%s", new Object[]{Long.valueOf(size), Long.valueOf(offset), Long.valueOf(byteCount)}));
        }
    }

    public static void sneakyRethrow(Throwable t) {
        try {
            throw t;
        } catch (Throwable th) {
            // The helper always throws; the throw keyword only tells the compiler that this path
            // ends here.
            throw rethrowUnchecked(th);
        }
    }
}
