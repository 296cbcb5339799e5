/*
 * Accumulates image-loading statistics: cache hits and misses, plus a running total, count and
 * integer mean for download sizes, original bitmap sizes and transformed bitmap sizes. Callers
 * send Messages to the public handler with a what code from 0 to 4, and the handler updates the
 * collector's fields on the dedicated stats thread, so every field write happens on that one
 * thread. Any other code is turned into an AssertionError thrown on Picasso's main-thread handler.
 */
package app.core;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.squareup.picasso.Picasso;

public final class StatsCollector {
    private HandlerThread statsThread;
    public final Handler handler;
    final ImageCache cache;
    long totalDownloadSize;
    long totalOriginalBitmapSize;
    long totalTransformedBitmapSize;
    long averageDownloadSize;
    long averageOriginalBitmapSize;
    long averageTransformedBitmapSize;
    int originalBitmapCount;
    int transformedBitmapCount;
    int downloadCount;
    long cacheHits;
    long cacheMisses;

    public StatsCollector(ImageCache cache) {
        this.cache = cache;
        // Priority 10 is Android's background thread priority, so stats work yields to more urgent
        // threads.
        this.statsThread = new HandlerThread("Picasso-Stats", 10);
        // The thread must be started first, since getLooper returns null for a thread that is not
        // alive and otherwise waits until its looper is ready.
        this.statsThread.start();
        PicassoUtils.flushStackLocalLeaks(this.statsThread.getLooper());
        this.handler = new StatsHandler(this.statsThread.getLooper(), this);
    }

    /**
     * Static nested class holding an explicit collector reference, so the handler keeps no
     * implicit outer instance.
     */
    static final class StatsHandler extends Handler {
        private final StatsCollector collector;

        public StatsHandler(Looper looper, StatsCollector statsCollector) {
            super(looper);
            this.collector = statsCollector;
        }

        @Override
        public final void handleMessage(final Message message) {
            StatsCollector statsCollector;
            switch (message.what) {
                case 0:
                    statsCollector = this.collector;
                    statsCollector.cacheHits++;
                    return;
                case 1:
                    statsCollector = this.collector;
                    statsCollector.cacheMisses++;
                    return;
                case 2:
                    // The size arrives in arg1 as an int, so a single download reported this way
                    // cannot exceed Integer.MAX_VALUE bytes.
                    long j = (long) message.arg1;
                    statsCollector = this.collector;
                    statsCollector.downloadCount++;
                    statsCollector.totalDownloadSize += j;
                    // The count is incremented before dividing, so the divisor is never zero;
                    // downloads of 100 and 51 bytes give total 151, count 2, average 75 after
                    // truncation.
                    statsCollector.averageDownloadSize = statsCollector.totalDownloadSize / ((long) statsCollector.downloadCount);
                    return;
                case 3:
                    long j2 = (long) message.arg1;
                    statsCollector = this.collector;
                    statsCollector.originalBitmapCount++;
                    statsCollector.totalOriginalBitmapSize += j2;
                    statsCollector.averageOriginalBitmapSize = statsCollector.totalOriginalBitmapSize / ((long) statsCollector.originalBitmapCount);
                    return;
                case 4:
                    // Unlike codes 2 and 3, this size arrives boxed in obj, so obj must be a Long
                    // or the cast throws.
                    long longValue = ((Long) message.obj).longValue();
                    statsCollector = this.collector;
                    statsCollector.transformedBitmapCount++;
                    statsCollector.totalTransformedBitmapSize += longValue;
                    statsCollector.averageTransformedBitmapSize = statsCollector.totalTransformedBitmapSize / ((long) statsCollector.transformedBitmapCount);
                    return;
                default:
                    // Unknown message codes are reported by failing on the main thread.
                    Picasso.HANDLER.post(new Runnable() {
                        @Override
                        public final void run() {
                            throw new AssertionError("Unhandled stats message." + message.what);
                        }
                    });
                    return;
            }
        }
    }
}
