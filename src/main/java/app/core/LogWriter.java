/*
 * Sends Writer output to the Android debug log, one Log.d call per line under the given tag.
 * Characters collect until a newline, which is dropped. flush and close log any partial line, and
 * empty lines are never logged, so "a\n\nb" logs "a" at once and "b" only on flush.
 */
package app.core;

import android.util.Log;

import java.io.Writer;

public final class LogWriter extends Writer {
    private StringBuilder buffer = new StringBuilder(128);
    private final String tag;

    public LogWriter(String tag) {
        this.tag = tag;
    }

    @Override
    public final void close() {
        flushBuffer();
    }

    @Override
    public final void flush() {
        flushBuffer();
    }

    @Override
    public final void write(char[] cArr, int off, int len) {
        for (int i3 = 0; i3 < len; i3++) {
            char c = cArr[off + i3];
            if (c == '\n') {
                flushBuffer();
            } else {
                this.buffer.append(c);
            }
        }
    }

    private void flushBuffer() {
        if (this.buffer.length() > 0) {
            Log.d(this.tag, this.buffer.toString());
            StringBuilder stringBuilder = this.buffer;
            stringBuilder.delete(0, stringBuilder.length());
        }
    }
}
