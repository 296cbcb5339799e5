/*
 * Closeable writer of byte arrays, doubles, longs, strings and nulls; each call takes an int
 * before its value.
 */
package app.core;

import java.io.Closeable;

public interface ValueWriter extends Closeable {
    void writeBytes(int i, byte[] bytes);

    void writeDouble(int i, double d);

    void writeLong(int i, long j);

    void writeNull(int i);

    void writeString(int i, String str);
}
