/*
 * Walks a ByteString from index 0 up to its size, which is read once in the constructor.
 */
package app.core;

import java.util.NoSuchElementException;

import unnamed.ByteString;

public final class ByteIterator extends ReadOnlyIterator {
    private final ByteString bytes;
    private int position = 0;
    private final int size;

    public ByteIterator(ByteString byteString) {
        this.bytes = byteString;
        this.size = byteString.size();
    }

    @Override
    public final boolean hasNext() {
        return this.position < this.size;
    }

    @Override
    public final byte nextByte() {
        int i = this.position;
        // For size 2, this returns byteAt(0) and byteAt(1), and the third call throws
        // NoSuchElementException.
        if (i < this.size) {
            this.position = i + 1;
            return this.bytes.byteAt(i);
        }
        throw new NoSuchElementException();
    }
}
