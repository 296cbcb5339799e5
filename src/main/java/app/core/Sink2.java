/*
 * Byte sink over Buffer2, with flush, close and a Timeout accessor.
 */
package app.core;

import java.io.Closeable;
import java.io.Flushable;

/** Receives a stream of bytes. */
public interface Sink2 extends Closeable, Flushable {
	void write(Buffer2 source, long byteCount);

	@Override void flush();

	Timeout timeout();

	@Override void close();
}
