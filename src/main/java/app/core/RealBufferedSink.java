/*
 * Buffered writer over a Sink2. Each write appends to an internal Buffer2, then emit forwards the
 * complete segments to the sink while a partly filled tail stays buffered. flush and close push
 * the remainder. After close, every write method, emit and flush throw IllegalStateException. The
 * class also holds a static, reflectively looked-up handle to View.computeFitSystemWindows and a
 * helper that calls it.
 */
package app.core;

import android.graphics.Rect;
import android.os.Build;
import android.util.Log;
import android.view.View;

import java.lang.reflect.Method;

public final class RealBufferedSink implements BufferedSink {
    /**
     * Stays null when the lookup failed or the API level is below 18, and the helper then does
     * nothing.
     */
    private static Method computeFitSystemWindowsMethod;
    /**
     * Set once by close and never cleared; every write path, emit and flush check it first.
     */
    private boolean closed;
    /**
     * Holds the bytes already written by callers but not yet passed to the sink.
     */
    private Buffer2 buffer = new Buffer2();
    private Sink2 sink;

    /**
     * Exceptions raised by the invocation are logged at debug level and not propagated to the
     * caller.
     */
    public static void invokeComputeFitSystemWindows(View view, Rect rect, Rect rect2) {
        if (computeFitSystemWindowsMethod != null) {
            try {
                computeFitSystemWindowsMethod.invoke(view, rect, rect2);
            } catch (Exception e) {
                Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e);
            }
        }
    }

    static {
        // Runs once at class load. setAccessible lets invoke reach the method even when it is not
        // public.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            try {
                computeFitSystemWindowsMethod = View.class.getDeclaredMethod("computeFitSystemWindows", Rect.class, Rect.class);
                if (!computeFitSystemWindowsMethod.isAccessible()) {
                    computeFitSystemWindowsMethod.setAccessible(true);
                }
            } catch (NoSuchMethodException e) {
                Log.d("ViewUtils", "Could not find method computeFitSystemWindows. Oh well.");
            }
        }
    }

    public RealBufferedSink(Sink2 sink2) {
        if (sink2 == null) {
            throw new NullPointerException("sink == null");
        }
        this.sink = sink2;
    }

    @Override
    public final Buffer2 buffer2() {
        return this.buffer;
    }

    @Override
    public final void write(Buffer2 buffer2, long byteCount) {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        // Appending and then emitting straight away moves complete segments on to the sink at
        // once, so the buffer does not grow without bound.
        this.buffer.write(buffer2, byteCount);
        emit();
    }

    @Override
    public final BufferedSink writeUtf8(String string) {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        this.buffer.appendUtf8(string, 0, string.length());
        return emit();
    }

    @Override
    public final BufferedSink write(byte[] bArr) {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        Buffer2 buffer2 = this.buffer;
        // The closed check runs first, so a closed sink reports closed even when the array is
        // null.
        if (bArr == null) {
            throw new IllegalArgumentException("source == null");
        }
        buffer2.appendBytes(bArr, 0, bArr.length);
        return emit();
    }

    @Override
    public final BufferedSink write(byte[] bArr, int offset, int byteCount) {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        this.buffer.appendBytes(bArr, offset, byteCount);
        return emit();
    }

    @Override
    public final BufferedSink writeShort(int s) {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        this.buffer.appendShort(s);
        return emit();
    }

    @Override
    public final BufferedSink writeInt(int i) {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        this.buffer.appendInt(i);
        return emit();
    }

    @Override
    public final BufferedSink writeByte(int b) {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        this.buffer.appendByte(b);
        return emit();
    }

    @Override
    public final BufferedSink writeDecimalLong(long v) {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        this.buffer.appendDecimalLong(v);
        return emit();
    }

    @Override
    public final BufferedSink emit() {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        Buffer2 buffer2 = this.buffer;
        // For example, 10000 buffered bytes held in a full 8192-byte segment plus a writable
        // 1808-byte tail emit 8192. A buffer made only of full segments is emitted entirely.
        long byteCount = buffer2.size;
        if (byteCount == 0) {
            byteCount = 0;
        } else {
            // A partially filled, still writable tail segment stays buffered.
            Segment segment = buffer2.head.prev;
            if (segment.limit < 8192 && segment.owner) {
                byteCount -= (long) (segment.limit - segment.pos);
            }
        }
        // The sink is not called when every buffered byte sits in the retained tail.
        if (byteCount > 0) {
            this.sink.write(this.buffer, byteCount);
        }
        return this;
    }

    @Override
    public final void flush() {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        // Unlike emit, flush sends the partial tail too, then flushes the sink itself.
        if (this.buffer.size > 0) {
            this.sink.write(this.buffer, this.buffer.size);
        }
        this.sink.flush();
    }

    @Override
    public final void close() {
        if (!this.closed) {
            // The sink is closed even when the final write fails. The first failure wins and is
            // passed to Util.sneakyRethrow only after closed is set, so a second close does
            // nothing.
            Throwable th = null;
            try {
                if (this.buffer.size > 0) {
                    this.sink.write(this.buffer, this.buffer.size);
                }
            } catch (Throwable th2) {
                th = th2;
            }
            try {
                this.sink.close();
            } catch (Throwable th3) {
                if (th == null) {
                    th = th3;
                }
            }
            this.closed = true;
            if (th != null) {
                Util.sneakyRethrow(th);
            }
        }
    }

    @Override
    public final Timeout timeout() {
        // Timeouts are those of the wrapped sink.
        return this.sink.timeout();
    }

    @Override
    public final String toString() {
        return "buffer(" + this.sink + ")";
    }
}
