/*
 * ArrayCopier backed by Arrays.copyOfRange. With offset 1 and length 3, it returns elements 1 to
 * 3.
 */
package app.core;

import java.util.Arrays;

public final class SafeArrayCopier implements ArrayCopier {
    private SafeArrayCopier() {
    }

    /**
     * The byte argument is ignored.
     */
    public SafeArrayCopier(byte b) {
        this();
    }

    @Override
    public final byte[] copyRange(byte[] bytes, int offset, int length) {
        return Arrays.copyOfRange(bytes, offset, offset + length);
    }
}
