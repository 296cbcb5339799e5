/*
 * Base for sinks that write a slice of a byte array.
 */
package app.core;

import java.io.IOException;

public abstract class ByteWriter {
    public abstract void write(byte[] bytes, int offset, int length) throws IOException;
}
