package app.core;

import android.util.Log;


import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Buffers events in memory and sends them in batches of up to 64 from the Worker thread. Each
 * cycle sends a file on disk before a memory batch. Batches go to numbered files under storagePath
 * when there is no session, when sending is held back, or when a live send fails.
 */
public final class EventQueue {
    public FeatureFlags config;
    public EndpointClient sender;
    public SessionState session;
    public String storagePath;
    public Worker uploader;

    /**
     * Guarded by lock and capped at 4096 entries by addEvent. savedFiles lists event file paths in
     * send order, and index 0 is always taken next.
     */
    protected Vector pendingEvents = new Vector();
    final Object lock = new Object();
    List savedFiles = new Vector();
    /**
     * Incremented before each file name is built, so the first file gets suffix 000001. "%06d"
     * turns counter 12 into "000012".
     */
    private int fileCounter = 0;

    public boolean disabled = false;
    /**
     * Milliseconds the worker sleeps between cycles. A success resets it to 1000 and a failure
     * doubles it up to 15000: 1000, 2000, 4000, 8000, then 15000 instead of 16000.
     */
    int retryDelay = 1000;
    /**
     * True while a request is in flight, and the worker then neither sends nor persists. It is
     * cleared by the callbacks' onFinish or by the exception paths.
     */
    boolean sending = false;
    /**
     * Set when a disk file starts sending, and cleared with a log line when the next memory batch
     * goes out.
     */
    boolean sendingPersisted = false;
    public boolean paused = false;

    private int sequence = 0;

    private Comparator fileAgeComparator = new Comparator() {
        @Override
        public final int compare(Object a, Object b) {
            File fileA = (File) a;
            File fileB = (File) b;
            return (int) (fileA.lastModified() - fileB.lastModified());
        }
    };

    /**
     * The single background thread that moves events from memory and disk to the server, or from
     * memory to disk.
     */
    public final class Worker extends Thread {
        private EventQueue owner;
        private boolean flushRequested = false;
        public boolean stopRequested = false;

        public Worker() {
            super("lanviza-event-manager");
            this.owner = EventQueue.this;
        }

        /**
         * Lets the next drain take a batch smaller than 64. The flag stays set until a drain
         * leaves the memory queue empty.
         */
        public final void requestFlush() {
            flushRequested = true;
            synchronized (owner.lock) {
                Log.d(Constants.TAG, new StringBuilder("Forcing a flush of all ").append(owner.pendingEvents.size()).append(" events that are in memory").toString());
            }
        }

        /**
         * Each pass drains only when a flush is requested or at least 64 events wait, so this
         * relies on requestFlush having been called.
         */
        public final void flushAll() {
            while (!owner.pendingEvents.isEmpty()) {
                persistBatch();
            }
        }

        /**
         * Serializes the batch as {"events": [...], "collector": baseUrl}. With no session the
         * batch only goes to disk under the default token. With a session it is sent
         * asynchronously.
         */
        private void sendBatch(List events) {
            try {
                if (events.size() != 0) {
                    JSONArray eventsJsonArray = new JSONArray();
                    for (Object event : events) {
                        eventsJsonArray.put(((Event) event).toJson());
                    }

                    JSONObject eventDictionary = new JSONObject();
                    eventDictionary.put("events", eventsJsonArray);

                    // The collector is stored in the payload so run() can send a saved file to the
                    // URL it was built for, read back through parseCollector.
                    if (owner.sender != null && owner.sender.baseUrl != null) {
                        eventDictionary.put("collector", owner.sender.baseUrl);
                    }

                    String sendThis = eventDictionary.toString();
                    String logToken;
                    if (owner.session == null) {
                        Log.v(Constants.TAG, new StringBuilder("Session has not been started, saving this batch to disk under token ").append(SessionState.DEFAULT_TOKEN).toString());
                        logToken = SessionState.DEFAULT_TOKEN;
                        String filePath;
                        if (owner.storagePath == null) {
                            Log.v(Constants.TAG, "Cannot save events to disk, path is not defined");
                            filePath = null;
                        } else {
                            // The path is storagePath, the events-file prefix, the token, a dot
                            // and the six-digit counter. run() reads the token back as the text up
                            // to the next dot, e.g. "abc" from "...abc.000007", so a token with a
                            // dot in it would be cut short.
                            synchronized (owner.lock) {
                                owner.fileCounter = 1 + owner.fileCounter;
                                filePath = new StringBuilder().append(owner.storagePath).append("/lanviza-events.").append(logToken).append(".").append(String.format("%06d", owner.fileCounter)).toString();
                            }
                        }
                        if (filePath != null) {
                            Log.v(Constants.TAG, new StringBuilder("Writing ").append(sendThis.length()).append(" bytes to disk at ").append(StringTable.firstLineOrNull(filePath)).toString());
                            try {
                                byte[] contents = sendThis.getBytes("UTF-8");
                                File file = new File(StringTable.firstLineOrNull(filePath));
                                OutputStream outputStream = new FileOutputStream(file);
                                try {
                                    outputStream.write(contents);
                                    outputStream.flush();
                                } finally {
                                    outputStream.close();
                                }
                                Log.v(Constants.TAG, new StringBuilder("Saved to disk ").append(sendThis.getBytes().length).append(" bytes").toString());
                                synchronized (owner.lock) {
                                    // The path is listed only after the write and close succeed,
                                    // so a failed write is never queued for sending.
                                    owner.savedFiles.add(filePath);
                                }
                            } catch (Exception saveException) {
                                Log.e(Constants.TAG, new StringBuilder("Could not save persistent data for token ").append(StringTable.firstLineOrNull(logToken)).toString(), saveException);
                            }
                        }
                    } else {
                        // Set before the asynchronous call so the loop starts no second send.
                        // BatchSendCallback.onFinish clears it.
                        owner.sending = true;
                        BatchSendCallback responseHandler = owner.new BatchSendCallback(sendThis);
                        owner.sender.sendGzipJson("20190408-f555ebc", owner.session.sessionToken, sendThis, responseHandler, EndpointClient.buildUrl(owner.sender.baseUrl, StringTable.stringKey01, "20190408-f555ebc", owner.session.sessionToken));
                    }
                }
            } catch (Exception error) {
                Log.e(Constants.TAG, "Failed to send events over the wire", error);
                // Reset here because no callback will run to clear it.
                owner.sending = false;
            }
        }

        /**
         * Uses the same drain rule as the send path but always writes to disk, with the current
         * session token or the default token.
         */
        private void persistBatch() {
            try {
                List batch = null;
                synchronized (owner.lock) {
                    // Drains only at 64 events or on a flush. Once the queue empties the flag
                    // clears, and later batches wait for 64 again.
                    if (flushRequested || owner.pendingEvents.size() >= 64) {
                        batch = owner.drainEvents(64);
                        if (owner.pendingEvents.isEmpty()) {
                            flushRequested = false;
                        }
                    }
                }
                if (batch != null) {
                    JSONArray eventsJsonArray = new JSONArray();
                    for (Object event : batch) {
                        eventsJsonArray.put(((Event) event).toJson());
                    }

                    JSONObject payload = new JSONObject();
                    payload.put("events", eventsJsonArray);

                    if (owner.sender != null && owner.sender.baseUrl != null) {
                        payload.put("collector", owner.sender.baseUrl);
                    }

                    String jsonString = payload.toString();
                    String token = owner.session != null ? owner.session.sessionToken : SessionState.DEFAULT_TOKEN;
                    String filePath;
                    if (owner.storagePath == null) {
                        Log.v(Constants.TAG, "Cannot save events to disk, path is not defined");
                        filePath = null;
                    } else {
                        synchronized (owner.lock) {
                            owner.fileCounter = 1 + owner.fileCounter;
                            filePath = new StringBuilder().append(owner.storagePath).append("/lanviza-events.").append(token).append(".").append(String.format("%06d", owner.fileCounter)).toString();
                        }
                    }
                    if (filePath != null) {
                        Log.v(Constants.TAG, new StringBuilder("Writing ").append(jsonString.length()).append(" bytes to disk at ").append(StringTable.firstLineOrNull(filePath)).toString());
                        try {
                            byte[] contents = jsonString.getBytes("UTF-8");
                            File file = new File(StringTable.firstLineOrNull(filePath));
                            FileOutputStream fileOut = new FileOutputStream(file);
                            try {
                                fileOut.write(contents);
                                fileOut.flush();
                            } finally {
                                fileOut.close();
                            }
                            Log.v(Constants.TAG, new StringBuilder("Saved to disk ").append(jsonString.getBytes().length).append(" bytes").toString());
                            synchronized (owner.lock) {
                                owner.savedFiles.add(filePath);
                            }
                        } catch (Exception error) {
                            Log.e(Constants.TAG, new StringBuilder("Could not save persistent data for token ").append(StringTable.firstLineOrNull(token)).toString(), error);
                        }
                    }
                }
            } catch (Exception error) {
                Log.e(Constants.TAG, "Failed to save events to disk", error);
            }
        }

        /**
         * Starts by queueing every matching file already in storagePath, in the order listFiles
         * returns them. Each cycle then runs only while no send is in flight, and sleeps
         * retryDelay before the next one.
         */
        @Override
        public final void run() {
            Log.d(Constants.TAG, "Starting event uploader background thread");
            EventQueue q = owner;
            String sessionsDir = q.storagePath;

            boolean noSessions;
            if (sessionsDir == null) {
                // The flag starts false on every path, so the loop ends only through the stop
                // check after the sleep.
                noSessions = false;
            } else {
                File[] eventFiles = new File(sessionsDir).listFiles(new PrefixFilenameFilter("lanviza-events"));
                if (eventFiles == null) {
                    noSessions = false;
                } else {
                    synchronized (q.lock) {
                        for (File file : eventFiles) {
                            q.savedFiles.add(file.getAbsolutePath());
                            q.fileCounter = Math.max(q.fileCounter, fileNumber(file.getName()));
                        }
                    }
                    noSessions = false;
                }
            }

            while (!noSessions) {
                // An anonymous file at the head of the list holds back the whole cycle until it is renamed.
                sendCycle:
                if (!EventQueue.this.sending) {
                    // When config is set and isOption19() is true, a cycle sends only while
                    // NetworkStatus reports a network. A paused or offline cycle writes a memory
                    // batch to disk instead.
                    if (!owner.paused &&
                        (owner.config == null || !owner.config.isOption19() || NetworkStatus.isNetworkAvailable())) {

                        if (owner.sender != null) {
                            String file = null;
                            synchronized (EventQueue.this.lock) {
                                if (EventQueue.this.savedFiles.size() > 0) {
                                    Log.d(Constants.TAG, new StringBuilder("There are ").append(EventQueue.this.savedFiles.size()).append(" files on disk, waiting to be sent").toString());
                                    file = (String) EventQueue.this.savedFiles.get(0);
                                    if (file.contains("anonymous")) {
                                        Log.d(Constants.TAG, "Can't send anonymous file to the server, waiting to be renamed");
                                        break sendCycle;
                                    }
                                    // The head is removed only after the anonymous check, so
                                    // anonymous files stay listed until renameAnonymousFiles
                                    // replaces them.
                                    EventQueue.this.savedFiles.remove(0);
                                } else {
                                    file = null;
                                }
                            }
                            if (file != null) {
                                EventQueue.this.sendingPersisted = true;
                                try {
                                    String fileData = ReportFiles.readString(new File(file));

                                    String token = null;
                                    // The token is the text between the last prefix occurrence and
                                    // the next dot. If it cannot be parsed it stays null and the
                                    // file is still sent.
                                    int slashIndex = file.lastIndexOf("/lanviza-events.");
                                    if (slashIndex >= 0) {
                                        int prefixLength = "/lanviza-events.".length();
                                        int startIndex = prefixLength + slashIndex;
                                        int endIndex = file.indexOf('.', startIndex);
                                        // indexOf returns -1 when no dot follows, which this
                                        // catches.
                                        if (endIndex <= 0) {
                                            Log.e(Constants.TAG, "Could not parse token from " + file);
                                        } else {
                                            token = file.substring(startIndex, endIndex);
                                        }
                                    } else {
                                        Log.e(Constants.TAG, "Could not parse token from " + file);
                                    }

                                    // Sends to the collector saved in the file, or to the current
                                    // base URL when the file has none or does not parse.
                                    String collector = EventQueue.parseCollector(fileData);
                                    // Set before the call. The catch below clears it again when
                                    // reading the file or starting the send fails.
                                    EventQueue.this.sending = true;

                                    if (collector == null) {
                                        owner.sender.sendGzipJson("20190408-f555ebc", token, fileData, new PersistentSendCallback(file, (byte) 0), EndpointClient.buildUrl(owner.sender.baseUrl, StringTable.stringKey01, "20190408-f555ebc", token));
                                    } else {
                                        owner.sender.sendGzipJson("20190408-f555ebc", token, fileData, new PersistentSendCallback(file, (byte) 0), EndpointClient.buildUrl(collector, StringTable.stringKey01, "20190408-f555ebc", token));
                                    }
                                } catch (Exception error) {
                                    EventQueue.this.sending = false;
                                    Log.e(Constants.TAG, "Exception while reading persistent file ".concat(String.valueOf(file)), error);
                                }
                            }
                        }

                        // Drains memory in the same cycle under the same rule as persistBatch.
                        List batch = null;
                        synchronized (EventQueue.this.lock) {
                            if (flushRequested || EventQueue.this.pendingEvents.size() >= 64) {
                                batch = EventQueue.this.drainEvents(64);
                                if (EventQueue.this.pendingEvents.isEmpty()) {
                                    flushRequested = false;
                                }
                            }
                        }
                        if (batch != null) {
                            if (EventQueue.this.sendingPersisted) {
                                EventQueue.this.sendingPersisted = false;
                                Log.d(Constants.TAG, "All persistent events from disk have been sent to server");
                            }
                            sendBatch(batch);
                        }
                    } else {
                        persistBatch();
                    }
                }

                // An interrupt only shortens the wait.
                try {
                    Thread.sleep(owner.retryDelay);
                } catch (InterruptedException e2) {
                }

                // Stops only once memory is empty and no flush is pending. Files still listed stay
                // on disk and are queued again by the directory scan at the next start.
                if (stopRequested && !flushRequested && owner.pendingEvents.isEmpty()) {
                    noSessions = true;
                }
            }
        }

        /**
         * Points each path containing "anonymous" at newToken, keeping its directory and counter
         * suffix, and replaces it at the same index so send order holds. The lock keeps the worker
         * from taking the head mid-rename.
         */
        public final void renameAnonymousFiles(String newToken) {
            String file;
            Log.v(Constants.TAG, new StringBuilder("Update saved file names with new token (").append(StringTable.firstLineOrNull(newToken)).append(")").toString());
            synchronized (owner.lock) {
                for (int i = 0; i < owner.savedFiles.size(); i++) {
                    file = StringTable.firstLineOrNull((String) owner.savedFiles.get(i));
                    if (file.contains("anonymous")) {
                        File anonymousFile = new File(file);
                        // The last dot-separated part is the six-digit counter, e.g. "000003"
                        // becomes ".../<prefix>.t1.000003" for token "t1".
                        String[] parts = file.split("\\.");
                        String extension = parts[parts.length - 1];
                        String newFilePath = StringTable.firstLineOrNull(new StringBuilder().append(anonymousFile.getParent()).append("/lanviza-events.").append(newToken).append(".").append(extension).toString());
                        Log.v(Constants.TAG, new StringBuilder("Found matching event file, renaming to ").append(StringTable.firstLineOrNull(newFilePath)).toString());
                        anonymousFile.renameTo(new File(newFilePath));
                        owner.savedFiles.remove(i);
                        owner.savedFiles.add(i, newFilePath);
                    }
                }
            }
        }
    }

    /**
     * Returns null when the text is not JSON or has no "collector" key, since getString throws
     * JSONException for a missing key.
     */
    static String parseCollector(String json) {
        try {
            JSONObject root = new JSONObject(json);
            return root.getString("collector");
        } catch (JSONException e) {
        }
        return null;
    }

    private static int fileNumber(String name) {
        try {
            return Integer.parseInt(name.substring(name.lastIndexOf('.') + 1));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public EventQueue() {
        super();
    }

    /**
     * The event is silently dropped when the queue is disabled or already holds 4096 events.
     */
    public final void addEvent(Event event) {
        if (!this.disabled) {
            synchronized (this.lock) {
                if (this.pendingEvents.size() < 4096) {
                    this.pendingEvents.add(event);
                }
            }
        }
    }

    /**
     * Removes up to maxCount events from the head in arrival order. The result is empty when
     * nothing is pending or maxCount is zero or less.
     */
    final List drainEvents(int maxCount) {
        Vector batch = new Vector(64);
        synchronized (this.lock) {
            for (int i = maxCount; i > 0 && this.pendingEvents.size() > 0; i--) {
                batch.add(this.pendingEvents.remove(0));
            }
        }
        return batch;
    }

    @Override
    public final String toString() {
        StringBuilder result = new StringBuilder();
        result.append("EventQueue ").append(super.toString());
        result.append(" (size of pending events=").append(this.pendingEvents.size()).append(")\n");
        synchronized (this.lock) {
            for (Object event : this.pendingEvents) {
                result.append(((Event) event).toString()).append("\n");
            }
            result.append(" (size = ").append(this.pendingEvents.size()).append(")");
        }
        return result.toString();
    }

    public final void trackType(int typeCode) {
        HashMap details = new HashMap(1);
        details.put("type", typeCode);
        this.addEvent(new Event(16, details));
    }

    /**
     * Queues a type-16 event. If key is "type", value replaces typeCode in the map.
     */
    public final void trackValue(int typeCode, String key, Object value) {
        HashMap details = new HashMap(2);
        details.put("type", typeCode);
        details.put(key, value);
        this.addEvent(new Event(16, details));
    }

    /**
     * Keeps the sent payload so a failed live send can be written to disk and retried later from
     * savedFiles.
     */
    final class BatchSendCallback extends AsyncResponseHandler {
        private EventQueue owner;
        private String payload;

        public BatchSendCallback(String payload) {
            super();
            this.owner = EventQueue.this;
            this.payload = payload;
        }

        @Override
        public final void onSuccess(String response) {
            super.onSuccess(response);
            this.owner.retryDelay = 1000;
        }

        @Override
        public final void onFinish() {
            super.onFinish();
            // Clears the in-flight flag whatever the outcome, so the worker can start the next
            // send.
            this.owner.sending = false;
        }

        @Override
        public final void onFailure(Throwable error, String response) {
            super.onFailure(error, response);
            Log.v(Constants.TAG, "Failed to send some events over the wire, saving to disk");
            // The token is read when the failure arrives, not when the batch was built.
            String token = this.owner.session != null ? this.owner.session.sessionToken : SessionState.DEFAULT_TOKEN;

            String filePath;
            if (this.owner.storagePath == null) {
                Log.v(Constants.TAG, "Cannot save events to disk, path is not defined");
                filePath = null;
            } else {
                EventQueue owner = this.owner;
                synchronized (owner.lock) {
                    owner.fileCounter = owner.fileCounter + 1;
                    filePath = new StringBuilder().append(this.owner.storagePath).append("/lanviza-events.").append(token).append(".").append(String.format("%06d", this.owner.fileCounter)).toString();
                }
            }

            if (filePath != null) {
                Log.v(Constants.TAG, new StringBuilder("Writing ").append(this.payload.length()).append(" bytes to disk at ").append(StringTable.firstLineOrNull(filePath)).toString());
                try {
                    byte[] data = this.payload.getBytes("UTF-8");
                    File file = new File(StringTable.firstLineOrNull(filePath));
                    OutputStream out = new FileOutputStream(file);
                    try {
                        out.write(data);
                        out.flush();
                    } finally {
                        out.close();
                    }
                    Log.v(Constants.TAG, new StringBuilder("Saved to disk ").append(this.payload.getBytes().length).append(" bytes").toString());
                    synchronized (this.owner.lock) {
                        this.owner.savedFiles.add(filePath);
                    }
                } catch (Exception saveError) {
                    Log.e(Constants.TAG, new StringBuilder("Could not save persistent data for token ").append(StringTable.firstLineOrNull(token)).toString(), saveError);
                }
            }

            this.owner.retryDelay = Math.min(this.owner.retryDelay * 2, 15000);
        }
    }

    /**
     * Result handler for sending one saved file, whose path was already removed from savedFiles.
     */
    final class PersistentSendCallback extends AsyncResponseHandler {
        private EventQueue owner;
        private String eventFile;

        PersistentSendCallback(String file, byte unused) {
            this(file);
        }

        private PersistentSendCallback(String file) {
            super();
            this.owner = EventQueue.this;
            this.eventFile = file;
        }

        @Override
        public final void onSuccess(String response) {
            super.onSuccess(response);
            Log.v(Constants.TAG, new StringBuilder("Successfully sent ").append(this.eventFile).append(" over the wire").toString());
            // The file is deleted only after the server accepted it.
            new File(this.eventFile).delete();
            this.owner.retryDelay = 1000;
        }

        @Override
        public final void onFailure(Throwable error, String response) {
            Log.v(Constants.TAG, new StringBuilder("Failed to send ").append(this.eventFile).append(" over the wire, adding back to queue").toString());
            super.onFailure(error, response);
            synchronized (this.owner.lock) {
                // Put back at the head so the same file is retried first and the file order is
                // kept.
                this.owner.savedFiles.add(0, this.eventFile);
            }
            this.owner.retryDelay = Math.min(this.owner.retryDelay * 2, 15000);
        }

        @Override
        public final void onFinish() {
            super.onFinish();
            this.owner.sending = false;
        }
    }
}
