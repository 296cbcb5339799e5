/*
 * Base activity that stores findViewById results in a map keyed by view id, created on first use.
 * It also holds a nested Sink that forwards writes, flushes and closes to a delegate, and brackets
 * each delegate call with enter and exit on a Timeout. Writes are split into chunks of at most
 * 65536 bytes, so each timed call carries a bounded amount of data.
 */
package com.obvaria.gopay.common.base;

import android.view.View;

import com.obvaria.app.MemOptimizedAppCompatActivity;

import java.io.IOException;
import java.util.HashMap;

import okio.Buffer;

import app.core.Sink;
import app.core.Timeout;
import app.core.Util;

public class GoPayBaseActivity extends MemOptimizedAppCompatActivity {

    /**
     * Created on the first findCachedView call; maps Integer view ids to View instances.
     */
    private HashMap viewCache;

    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        // A missing view is stored as null, which reads back as a miss, so absent ids are looked
        // up again on every call.
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    public static final class AsyncTimeoutSink implements Sink {
        private Timeout timeout;
        private Sink delegate;

        /**
         * Leaves timeout and delegate null.
         */
        private AsyncTimeoutSink() {
        }

        public AsyncTimeoutSink(Timeout timeout, Sink delegate) {
            this.timeout = timeout;
            this.delegate = delegate;
        }

        @Override
        public final void write(Buffer buffer, long byteCount) throws IOException {
            // Checked against the buffer size, with offset 0 and byteCount, before anything is
            // written.
            Util.checkOffsetAndCount(buffer.size(), 0L, byteCount);
            while (byteCount > 0L) {
                long toWrite = 0L;
                // Collect up to 64 KiB per write so the timeout applies to bounded chunks
                while (true) {
                    // Grows toWrite in 8192 steps while it is under 65536. For byteCount 100000 it
                    // stops at 65536 and writes that, leaving 34464; the next pass overshoots at
                    // 40960 and clamps to 34464. A byteCount of 5000 clamps straight to 5000.
                    if (toWrite < 65536L) {
                        toWrite += 8192L; // one whole segment (the buffer's segments are private to okio)
                        if (toWrite < byteCount) {
                            continue;
                        }
                        toWrite = byteCount;
                    }
                    // Each chunk gets its own enter and exit pair. An IOException is replaced by
                    // what exit(e) returns, and any throwable also passes through exit(false)
                    // before being rethrown.
                    this.timeout.enter();
                    try {
                        try {
                            this.delegate.write(buffer, toWrite);
                        } catch (IOException e) {
                            throw this.timeout.exit(e);
                        }
                    } catch (Throwable th) {
                        this.timeout.exit(false);
                        throw th;
                    }
                    byteCount -= toWrite;
                    // Reached only after the chunk was written and byteCount reduced, so the loop
                    // ends once byteCount reaches 0.
                    this.timeout.exit(true);
                    break;
                }
            }
        }

        @Override
        public final void flush() throws IOException {
            // Uses the same enter, delegate call, exit pattern as a single write chunk; close
            // below does the same.
            this.timeout.enter();
            try {
                try {
                    this.delegate.flush();
                } catch (IOException e) {
                    throw this.timeout.exit(e);
                }
            } catch (Throwable th) {
                this.timeout.exit(false);
                throw th;
            }
            this.timeout.exit(true);
        }

        @Override
        public final void close() throws IOException {
            this.timeout.enter();
            try {
                try {
                    this.delegate.close();
                } catch (IOException e) {
                    throw this.timeout.exit(e);
                }
            } catch (Throwable th) {
                this.timeout.exit(false);
                throw th;
            }
            this.timeout.exit(true);
        }

        @Override
        public final String toString() {
            StringBuilder append = new StringBuilder("AsyncTimeout.sink(").append(this.delegate).append(")");
            return append.toString();
        }
    }
}
