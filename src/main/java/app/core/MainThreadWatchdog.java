package app.core;

import android.os.Handler;
import android.os.Looper;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// 主线程停滞检测器
public final class MainThreadWatchdog extends NetworkMonitorBase {
    final Object lock = new Object();
    /**
     * -1 means no probe is pending; guarded by lock.
     */
    long postedAt = -1;
    final List heartbeats = Collections.synchronizedList(new ArrayList());
    boolean reported = false;
    private Handler handler = null;
    private final ProfileData session;
    public MainThreadWatchdog(EventQueue eventQueue, ProfileData data) {
        super(eventQueue);
        this.session = data;
    }

    @Override
    public final void poll() {
        long postedAt;
        postedAt = this.getPostedAt();

        // Runs only when session.isCrashReporterEnabled() returns false.
        if (!this.session.isCrashReporterEnabled()) {
            if (postedAt != -1) {
                long currentTime = System.currentTimeMillis();
                synchronized (this.heartbeats) {
                    if (this.getPostedAt() != postedAt) {
                        return;
                    }
                    this.heartbeats.add(currentTime);
                }

                // After more than 4 s pending, all thread stacks are reported once per probe, and
                // the queue is flushed.
                if (currentTime - postedAt > 4000 && !this.reported) {
                    try {
                        JSONObject catchCallst = new JSONObject();
                        catchCallst.put("type", 7);
                        JSONArray dataJson = MainThreadWatchdog.captureAllThreads();
                        catchCallst.put("data", dataJson);

                        Event event = new Event(16, catchCallst);
                        this.sink.addEvent(event);
                        synchronized (this.heartbeats) {
                            if (this.getPostedAt() == postedAt) {
                                this.reported = true;
                            }
                        }
                    } catch (Throwable ignored) {

                    }
                    EventQueue queue = this.sink;
                    if (queue.uploader != null) {
                        queue.uploader.requestFlush();
                    }
                }
            } else {

                // A new probe is posted only when none is pending, so at most one is outstanding.
                if (this.handler == null) {
                    Looper mainMooper = Looper.getMainLooper();
                    if (mainMooper != null) {
                        this.handler = new Handler(mainMooper);
                    }
                }

                if (this.handler != null) {
                    long postedTime = System.currentTimeMillis();
                    StallReporter stallReporter = new StallReporter(postedTime);
                    this.handler.post(stallReporter);
                }
            }
        }
    }
    /**
     * When run, this reports the delay, clears the pending mark, and for stalls emits a second
     * event stamped at the last heartbeat.
     */
    final class StallReporter implements Runnable {
        private final long startedAt;

        public StallReporter(long time) {
            this.startedAt = time;
            // Marks the probe pending at construction, before post, so the next poll already sees
            // it.
            MainThreadWatchdog.this.setPostedAt(startedAt);
        }

        @Override
        public final void run() {
            long delay = System.currentTimeMillis() - startedAt;
            Map<String, Object> metrics = new HashMap<String, Object>(1);
            metrics.put("delay", delay);
            Event anr = new Event(20, metrics);
            anr.timestamp = startedAt;
            MainThreadWatchdog.this.sink.addEvent(anr);

            synchronized (MainThreadWatchdog.this.heartbeats) {
                MainThreadWatchdog.this.setPostedAt(-1);
                if (!MainThreadWatchdog.this.heartbeats.isEmpty()) {
                    Map<String, Object> metricsTemp = new HashMap<String, Object>(1);
                    metricsTemp.put("delay", delay);
                    Event anrTemp = new Event(20, metricsTemp);
                    long endTime = ((Long) MainThreadWatchdog.this.heartbeats.get(MainThreadWatchdog.this.heartbeats.size() - 1)).longValue();
                    anrTemp.timestamp = endTime;
                    MainThreadWatchdog.this.sink.addEvent(anrTemp);
                }
                MainThreadWatchdog.this.heartbeats.clear();
                // Re-arms the stack dump for the next stall.
                MainThreadWatchdog.this.reported = false;
            }
        }
    }

    private long getPostedAt() {
        long value;
        synchronized (this.lock) {
            value = this.postedAt;
        }
        return value;
    }

    private void setPostedAt(long postedAt) {
        synchronized (this.lock) {
            this.postedAt = postedAt;
        }
    }

    private static JSONArray captureAllThreads() throws JSONException {
        Set<Thread> threads = Thread.getAllStackTraces().keySet();
        JSONArray result = new JSONArray();

        boolean hasMain = false;

        for (Thread thread : threads) {
            if ("main".equals(thread.getName())) {
                hasMain = true;
            }

            result.put(threadToJson(thread));
        }

        // Adds the main looper's thread when no thread is named "main".
        if (!hasMain) {
            Thread mainThread = Looper.getMainLooper().getThread();
            result.put(threadToJson(mainThread));
        }

        return result;
    }

    private static JSONObject threadToJson(Thread thread) throws JSONException {
        JSONObject output = new JSONObject();

        output.put("name", thread.getName());
        output.put("id", thread.getId());

        StackTraceElement[] stackTraceElements = thread.getStackTrace();

        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);

        printStackTrace(stackTraceElements, printWriter);

        output.put("stacktrace", stringWriter.toString());

        return output;
    }

    /** Writes the frames as Throwable.printStackTrace does, one "\tat frame" line each. */
    private static void printStackTrace(StackTraceElement[] elements, PrintWriter writer) {
        for (StackTraceElement element : elements) {
            writer.println("\tat " + element);
        }
        writer.flush();
    }
}
