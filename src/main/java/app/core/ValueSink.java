/*
 * Accepts four separate values, two longs, a label and a name, each through its own put method.
 */
package app.core;

public interface ValueSink {
    void putCount(long count);

    void putLabel(String label);

    void putName(String name);

    void putSize(long size);
}
