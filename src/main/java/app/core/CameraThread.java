/*
 * Lazily starts one background HandlerThread and runs posted tasks on it, with every access to the
 * handler, thread and open count made under the shared lock. post raises the open count and then
 * makes sure the thread exists before queuing. The first post therefore creates the thread, and
 * later posts reuse it. Constants holds two resource id arrays and the index of each entry in
 * them.
 */
package app.core;

import android.os.Handler;
import android.os.HandlerThread;

public final class CameraThread {
    public Handler handler;
    public int openCount;
    public static CameraThread instance;
    public HandlerThread thread;
    public final Object lock;

    public CameraThread() {
        super();
        this.openCount = 0;
        this.lock = new Object();
    }

    /**
     * Creates the thread and its Handler only when none exists yet, and throws if openCount is not
     * above zero at that point.
     */
    public final void ensureStarted() {
        synchronized (this.lock) {
            if(this.handler == null) {
                if(this.openCount <= 0) {
                    throw new IllegalStateException("CameraThread is not open");
                }

                this.thread = new HandlerThread("CameraThread");
                HandlerThread handlerThread = this.thread;
                // The thread must be started before getLooper is called, because its Looper is
                // created on the running thread.
                handlerThread.start();
                this.handler = new Handler(handlerThread.getLooper());
            }
        }
    }

    public final void post(Runnable runnable) {
        synchronized (this.lock) {
            // Counting first lets the open check in ensureStarted pass on this path. Java monitors
            // are reentrant, so the nested lock and the call into ensureStarted do not block.
            ++this.openCount;
            synchronized (this.lock) {
                this.ensureStarted();
                this.handler.post(runnable);
            }
        }
    }

    public static final class Constants {
        public static final int allAttrIndex5=5;
        public static final int allAttrIndex1=1;
        public static final int allAttrIndex2=2;
        public static final int allAttrIndex4=4;
        public static final int subsetAttrIndex1=1;
        public static final int allAttrIndex3=3;
        public static final int allAttrIndex0=0;
        public static final int subsetAttrIndex3=3;
        public static final int subsetAttrIndex2=2;
        public static final int subsetAttrIndex4=4;
        public static final int subsetAttrIndex0=0;
        public static final int[] resourceIdsAll = new int[]{2130968673, 2130968713, 2130968977, 2130969000, 2130969316, 2130969431};
        /**
         * This array is resourceIdsAll without its entry at index 3, so subset indices 3 and 4
         * select the same ids as all-indices 4 and 5.
         */
        public static final int[] resourceIdsSubset = new int[]{2130968673, 2130968713, 2130968977, 2130969316, 2130969431};
    }
}
