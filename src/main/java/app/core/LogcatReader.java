package app.core;

import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads logcat output from Keys.logcatCommand and passes on only the lines from this process's
 * pid.
 */
public final class LogcatReader extends LogReader {
    private InputStreamReader inputReader;
    private volatile Process logcatProcess;
    private final String pidText;
    private final int year;
    private Pattern logcatPattern;
    public LogcatReader(LogListener listener) {
        super(listener);
        this.logcatPattern = null;
        this.setName("lanviza-logcat-reader");
        // Logcat lines have no year, so the year at construction is prepended; lines read after
        // New Year get the wrong year.
        this.year = Calendar.getInstance().get(Calendar.YEAR);
        this.pidText = String.valueOf(this.pid);
    }
    @Override
    public void run() {
        String[] commands;
        commands = Keys.logcatCommand;

        Process logcat = null;
        try {
            logcat = Runtime.getRuntime().exec(commands);
            this.logcatProcess = logcat;
            this.inputReader = new InputStreamReader(logcat.getInputStream());
            BufferedReader bufferedReader = new BufferedReader(this.inputReader);

            while (!this.stopped) {
                String line = bufferedReader.readLine();
                if (line == null) {
                    break;
                }

                if (!this.paused) {
                    String currentLine = line;
                    String ownPidText = this.pidText;
                    LogcatReader.LogEntry logEntry = new LogcatReader.LogEntry();

                    if (this.logcatPattern == null) {
                        // Groups: 1 "MM-dd HH:mm:ss.mmm", 2 the level letter, 3 the tag, 4 the
                        // pid, 5 the message.
                        this.logcatPattern = Pattern.compile("^([0-9]{2}-[0-9]{2} [0-9]{2}:[0-9]{2}:[0-9]{2}.[0-9]{3}) (\\w)/([\\s\\w\\.\\-_\\(\\)\\[\\]\\{\\}\\#\\$\\%\\^\\&\\*\\@\\<\\>\\\\\\/\\:]+)\\s*\\(\\s*(\\d+)\\s*\\):\\s?(.*)$");
                    }

                    Matcher regexMatcher = this.logcatPattern.matcher(currentLine);
                    if (!regexMatcher.matches()) {
                        logEntry = null;
                    } else {
                        logEntry.pidText = regexMatcher.group(4);

                        if (!logEntry.pidText.equals(ownPidText)) {
                            logEntry = null;
                        } else {
                            String logcatTimeStr = year + "-" + regexMatcher.group(1);
                            logEntry.timestamp = parseLogcatTime(logcatTimeStr);
                            logEntry.level = regexMatcher.group(2).trim();
                            logEntry.tag = regexMatcher.group(3).trim();
                            logEntry.text = regexMatcher.group(5);
                        }
                    }

                    if (logEntry == null) {
                        continue;
                    }

                    // 给客户端听众
                    this.listener.onLogLine(logEntry.timestamp, logEntry.level, logEntry.tag, logEntry.text);
                }
                // Sleeps 1 ms per line, which also checks for interrupts, and marks that output
                // arrived even if every line was filtered out.
                Thread.sleep(1);
                this.hasReadLines = true;
            }

            // 没有读到任何行时通知听众
            if (!this.hasReadLines) {
                this.listener.onReaderStopped();
            }

            logcat.destroy();
        } catch (Throwable e) {
            if (logcat != null) {
                logcat.destroy();
            }
            Log.e(Constants.TAG, "Throwable",e);
        }
        // This only drops the reference; the stream is not closed here.
        if (this.inputReader != null) {
            this.inputReader = null;
        }
    }
    @Override
    public final void requestStop() {
        super.requestStop();
        Process process = this.logcatProcess;
        if (process != null) {
            // Ending logcat closes its output, so a blocked read returns.
            process.destroy();
        }
        if (this.inputReader != null) {
            this.inputReader = null;
        }
    }
    private static long parseLogcatTime(String timestamp) {
        long result = 0;
        try {
            // Six S digits read the three millisecond digits as milliseconds, e.g. ".123" gives
            // 123 ms.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSSSSS");
            result = format.parse(timestamp).getTime();
        } catch (Exception ignored) {
        }

        return result;
    }
}
