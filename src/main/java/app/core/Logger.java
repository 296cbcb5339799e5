package app.core;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

public final class Logger {
  private static final LogTree[] EMPTY_TREES = new LogTree[0];

  private static final List<LogTree> trees = new ArrayList<>();

  static volatile LogTree[] forest = EMPTY_TREES;

  public static void verbose(String message, Object... args) {
    broadcast.verbose(message, args);
  }

  public static void debug(String message, Object... args) {
    broadcast.debug(message, args);
  }

  /** Plain log line, written at debug level. */
  public static void log(String message, Object... args) {
    broadcast.debug(message, args);
  }

  public static void debug(Throwable t) {
    broadcast.debug(t);
  }

  public static void info(String message, Object... args) {
    broadcast.info(message, args);
  }

  public static void info(Throwable t) {
    broadcast.info(t);
  }

  public static void warn(String message, Object... args) {
    broadcast.warn(message, args);
  }

  public static void error(String message, Object... args) {
    broadcast.error(message, args);
  }

  public static void error(Throwable t, String message, Object... args) {
    broadcast.error(t, message, args);
  }

  public static void error(Throwable t) {
    broadcast.error(t);
  }

  /** Logs a caught exception under a tag. */
  public static void logException(String tag, Throwable t) {
    broadcast.error(t);
  }

  public static void plant(LogTree tree) {
    if (tree == broadcast) {
      throw new IllegalArgumentException("Cannot plant Timber into itself.");
    }

    synchronized (trees) {
      trees.add(tree);
      forest = trees.toArray(new LogTree[trees.size()]);
    }
  }

  public static void uprootAll() {
    synchronized (trees) {
      trees.clear();
      forest = EMPTY_TREES;
    }
  }

  /**
   * A {@link LogTree} that forwards every call to all planted {@link LogTree LogTrees}.
   */
  private static final LogTree broadcast
          = new LogTree() {
    @Override public final void verbose(String message, Object... args) {
      LogTree[] forest = Logger.forest;
      for (LogTree tree : forest) {
        tree.verbose(message, args);
      }
    }

    @Override public final void debug(String message, Object... args) {
      LogTree[] forest = Logger.forest;
      for (LogTree tree : forest) {
        tree.debug(message, args);
      }
    }

    @Override public final void debug(Throwable t) {
      LogTree[] forest = Logger.forest;
      for (LogTree tree : forest) {
        tree.debug(t);
      }
    }

    @Override public final void info(String message, Object... args) {
      LogTree[] forest = Logger.forest;
      for (LogTree tree : forest) {
        tree.info(message, args);
      }
    }

    @Override public final void info(Throwable t) {
      LogTree[] forest = Logger.forest;
      for (LogTree tree : forest) {
        tree.info(t);
      }
    }

    @Override public final void warn(String message, Object... args) {
      LogTree[] forest = Logger.forest;
      for (LogTree tree : forest) {
        tree.warn(message, args);
      }
    }

    @Override public final void error(String message, Object... args) {
      LogTree[] forest = Logger.forest;
      for (LogTree tree : forest) {
        tree.error(message, args);
      }
    }

    @Override public final void error(Throwable t, String message, Object... args) {
      LogTree[] forest = Logger.forest;
      for (LogTree tree : forest) {
        tree.error(t, message, args);
      }
    }

    @Override public final void error(Throwable t) {
      LogTree[] forest = Logger.forest;
      for (LogTree tree : forest) {
        tree.error(t);
      }
    }

    @Override protected final void log(int priority, String tag, String message, Throwable t) {
      throw new AssertionError("Missing override for log method.");
    }
  };

  /** A log tree that also prints stack traces. */
  public abstract static class LogTree {
    private ThreadLocal<String> explicitTag = new ThreadLocal<String>();

    public void verbose(String message, Object... args) {
      prepareLog(2, null, message, args);
    }

    public void debug(String message, Object... args) {
      prepareLog(3, null, message, args);
    }

    public void debug(Throwable t) {
      prepareLog(3, t, null, new Object[0]);
    }

    public void info(String message, Object... args) {
      prepareLog(4, null, message, args);
    }


    public void info(Throwable t) {
      prepareLog(4, t, null, new Object[0]);
    }

    public void warn(String message, Object... args) {
      prepareLog(5, null, message, args);
    }

    public void error(String message, Object... args) {
      prepareLog(6, null, message, args);
    }

    public void error(Throwable t, String message, Object... args) {
      prepareLog(6, t, message, args);
    }

    public void error(Throwable t) {
      prepareLog(6, t, null, new Object[0]);
    }

    /**
     * Produce a log entry. All logging methods call down to this one.
     *
     * @param priority One of the {@code Log.X} constants.
     * @param t Stacktrace to be printed.
     * @param message An optional message to be logged along with the stack trace
     */
    private void prepareLog(int priority, Throwable t, String message, Object... args) {
      String tag = explicitTag.get();
      if (tag != null) {
        explicitTag.remove();
      }

      if (message != null && message.length() == 0) {
        message = null;
      }
      if (message == null) {
        if (t == null) {
          return; // Swallow message if it's null and there's no throwable.
        }
        message = stackTraceToString(t);
      } else {
        if (args != null && args.length > 0) {
          message = String.format(message, args);
        }
        if (t != null) {
          message += "\n" + stackTraceToString(t);
        }
      }

      log(priority, tag, message, t);
    }

    private static String stackTraceToString(Throwable t) {
      StringWriter sw = new StringWriter(256);
      PrintWriter pw = new PrintWriter(sw, false);
      t.printStackTrace(pw);
      pw.flush();
      return sw.toString();
    }

    /**
     * Write a log message to its destination. Called for all level-specific methods by default.
     *
     * @param priority Log level. See {@code android.util.Log} for constants.
     * @param tag The explicit tag. May be {@code null}.
     * @param message The formatted message.
     * @param t Stacktrace to be printed.
     */
    protected abstract void log(int priority, String tag, String message, Throwable t);
  }
}
