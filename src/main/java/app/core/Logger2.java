/*
 * A tagged logger whose helpers format a message and route it through log, which writes it to
 * Android's logcat and then hands the same record to every registered LogTree. The per-instance
 * loggable flag silences both outputs, while the static enabled flag switches only the logcat
 * write.
 */
package app.core;

import android.util.Log;

public class Logger2 implements LogTree {
    private boolean loggable;
    public String tag;

    public Logger2(String tag) {
        this(tag, true);
    }

    public Logger2(String tag, boolean loggable) {
        this.tag = tag;
        this.loggable = loggable;
    }

    /**
     * The priorities used by these helpers are Android's Log levels: 3 debug, 4 info, 5 warn, 6
     * error.
     */
    public final void info(String message) {
        log(4, tag, message, (Throwable) null);
    }

    /**
     * String.format uses the default locale and throws IllegalFormatException when format and
     * arguments do not match.
     */
    public final void infoFormatted(String format, Object... args) {
        log(4, tag, String.format(format, args), (Throwable) null);
    }

    public final void debugFormatted(String format, Object... args) {
        log(3, tag, String.format(format, args), (Throwable) null);
    }

    public final void warn(String message) {
        log(5, tag, message, (Throwable) null);
    }

    public final void warnFormatted(String format, Object... args) {
        log(5, tag, String.format(format, args), (Throwable) null);
    }

    public final void warnWithCause(Throwable throwable, String format, Object... args) {
        log(5, tag, String.format(format, args), throwable);
    }

    public final void error(Throwable throwable) {
        // A throwable with a null message is logged as "empty message"; a null throwable throws
        // NullPointerException here.
        String message = throwable.getMessage();
        log(6, tag, message == null ? "empty message" : message, throwable);
    }

    public final void error(String message) {
        log(6, tag, message, (Throwable) null);
    }

    public final void errorFormatted(String format, Object... args) {
        log(6, tag, String.format(format, args), (Throwable) null);
    }

    public final void errorWithCause(Throwable throwable, String format, Object... args) {
        log(6, tag, String.format(format, args), throwable);
    }

    private static volatile LogTree[] trees = new LogTree[0];

    @Override
    public final void log(int priority, String tag, String message, Throwable throwable) {
        if (loggable) {
            if (enabled) {
                // The stack trace is added only to the logcat text; trees receive the bare message
                // and the throwable itself.
                String stackTrace = "";
                if (throwable != null) {
                    stackTrace = "\n" + Log.getStackTraceString(throwable);
                }
                Log.println(priority, tag, message + stackTrace);
            }
            // Reading the volatile array once gives the loop one consistent snapshot even if the
            // field is swapped meanwhile; null slots are skipped.
            LogTree[] currentTrees = trees;
            if (currentTrees.length > 0) {
                for (LogTree logTree : currentTrees) {
                    if (logTree != null) {
                        logTree.log(priority, tag, message, throwable);
                    }
                }
            }
        }
    }

    private static volatile boolean enabled;

    static {
        enabled = true;
    }
}
