package app.core;

/**
 * Append-only list kept in linked arrays of four items; slot 4 of each array links the next one.
 */
final class AppendOnlyBuffer<T> {
    final Object[] buffer = new Object[5];
    private Object[] tail = buffer;
    private int offset;

    final void add(T value) {
        if (offset == 4) {
            Object[] next = new Object[5];
            tail[4] = next;
            tail = next;
            offset = 0;
        }
        tail[offset++] = value;
    }
}
