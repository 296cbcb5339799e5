/*
 * Base byte cursor: remove() always throws, and next() boxes nextByte().
 */
package app.core;

abstract class ReadOnlyIterator implements ByteCursor {
    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object next() {
        return Byte.valueOf(nextByte());
    }
}
