package app.core;

import android.util.Log;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Reads binary log records straight from /dev/log/main and passes on those from this process's
 * pid.
 */
public final class LogFileReader extends LogReader {
    private FileInputStream logStream;
    /**
     * Indexes by priority byte: 2 V, 3 D, 4 I, 5 W, 6 E, 7 A, with 0 and 1 also mapping to V.
     */
    private static final String[] PRIORITY_LETTERS = new String[]{"V", "V", "V", "D", "I", "W", "E", "A"};
    private TimerTask watchdogTask;
    private volatile int readCount;
    private boolean watchdogFired;
    private final Object stopLock = new Object();

    public LogFileReader(LogListener playListener) {
        super(playListener);
        this.readCount = 0;
        this.watchdogFired = false;
        // If no read has returned within 2 seconds, it stops the reader and closes the stream to
        // unblock read.
        watchdogTask = new TimerTask() {
            @Override
            public final void run() {

                if (readCount != 0) {
                    return;
                }
                Log.d(Constants.TAG, "Logfile watchdog woke up, and no logs were read");
                requestStop();
                try {
                    logStream.close();
                } catch (Throwable ignored) {

                }

                // watchdogFired ensures onReaderStopped is called at most once, whether from here
                // or from run's catch.
                synchronized (stopLock) {
                    if (!watchdogFired) {
                        watchdogFired = true;
                        listener.onReaderStopped();
                    }
                }
            }
        };
        this.setName("lanviza-logfile-reader");
    }

    @Override
    public void run() {
        Timer watchDog = null;
        try {
            byte[] buffer = new byte[4096];

            this.logStream = new FileInputStream("/dev/log/main");
            watchDog = new Timer("lanviza-log-watchdog");
            watchDog.schedule(watchdogTask, 2000);
            while (!this.stopped) {
                if (this.paused) {
                    Thread.sleep(1000);
                } else {
                    // Each read is treated as exactly one record starting at byte 0.
                    int bytesRead = logStream.read(buffer);
                    if (bytesRead < 0) {
                        Log.e(Constants.TAG, "Can't read from Android log file ");
                        break;
                    }

                    ++this.readCount;

                    byte[] logBuffer = buffer;
                    int pid = this.pid;
                    LogFileReader.LogEntry logEntry = new LogFileReader.LogEntry();

                    // Little-endian int at bytes 4-7 is the record's pid, despite the variable
                    // name.
                    int headerSize = (255 & logBuffer[4]) | ((255 & logBuffer[5]) << 8) | ((255 & logBuffer[6]) << 16) | ((255 & logBuffer[7]) << 24);
                    if (headerSize != pid) {
                        logEntry = null;
                    } else {
                        logEntry.pidText = String.valueOf(headerSize);

                        // Seconds at bytes 12-15 and nanoseconds at 16-19 give milliseconds, e.g.
                        // 5 s and 2500000 ns make 5002 ms.
                        long sec = (long)((255 & logBuffer[12]) | ((255 & logBuffer[13]) << 8) | ((255 & logBuffer[14]) << 16) | ((255 & logBuffer[15]) << 24));
                        long nsec = (long)((255 & logBuffer[16]) | ((255 & logBuffer[17]) << 8) | ((255 & logBuffer[18]) << 16) | ((255 & logBuffer[19]) << 24));
                        logEntry.timestamp = sec * 1000L + nsec / 1000000L;

                        // The 16-bit payload length at bytes 0-1 bounds the null search; the
                        // payload starts at byte 20 with the priority byte.
                        int payloadLength = (255 & logBuffer[0]) | ((255 & logBuffer[1]) << 8);
                        byte priority = logBuffer[20];
                        // A missing first null returns -1, and the tag String constructor then
                        // throws, which is handled by the outer catch.
                        int firstNullOffset = indexOfNull(logBuffer, 21, 20 + payloadLength);
                        int secondNullOffset = indexOfNull(logBuffer, firstNullOffset + 1, 20 + payloadLength);

                        int txtSize;
                        // 未找到结尾时使用最后一个可读字节
                        if (secondNullOffset == -1) {
                            txtSize = bytesRead - 1;
                        } else {
                            txtSize = secondNullOffset;
                        }

                        // 去掉最后一个换行符
                        if (txtSize > 0 && logBuffer[txtSize - 1] == '\n') {
                            txtSize--;
                        }
                        logEntry.tag = new String(logBuffer, 21, firstNullOffset - 21);

                        // 跳过tag后的空字节
                        logEntry.text = new String(logBuffer, firstNullOffset + 1, (txtSize - (firstNullOffset + 1)));
                        // A negative priority byte would index out of range, which ends the reader
                        // through the catch.
                        logEntry.level = (priority > 7) ? "D" : LogFileReader.PRIORITY_LETTERS[priority];

                        this.listener.onLogLine(logEntry.timestamp, logEntry.level, logEntry.tag, logEntry.text);
                    }
                }
            }
            if (this.logStream != null) {
                try {
                    this.logStream.close();
                } catch (IOException ioException) {
                    Log.e(Constants.TAG, "IOException", ioException);
                }
            }

            this.watchdogTask.cancel();
            watchDog.cancel();
        } catch (Throwable exception) {
            if (this.logStream != null) {
                try {
                    this.logStream.close();
                } catch (IOException ioException) {
                    Log.e(Constants.TAG, "IOException", ioException);
                }
            }
            if (watchDog != null) {
                this.watchdogTask.cancel();
                watchDog.cancel();
            }
            synchronized (stopLock) {
                if (!this.watchdogFired) {
                    this.watchdogFired = true;
                    this.listener.onReaderStopped();
                }
            }
        }
    }

    // 返回cStr中第一个空字节的位置，没有则返回-1
    private static int indexOfNull(byte[] cStr, int start, int len) {
        int i = start;
        while (i < len) {
            if (cStr[i] == 0) {
                return i;
            }
            i++;
        }
        return -1;
    }
}
