/*
 * Puts a process-wide uncaught-exception handler in front of the one already set, so the first
 * crash reaches the registered ErrorListener before being passed on. install chains handlers, and
 * uninstall puts back the handler that install found. All state is static and shared across
 * threads.
 */
package app.core;

public final class ExceptionHandlerInstaller
{
    /**
     * Replaced on every install, even when the handler is already in place, so the latest listener
     * gets the crash.
     */
    private static ErrorListener crashReporter = null;
    // Reports the first crash, then hands it to the previous handler; later crashes go to the fallback
    private static final Thread.UncaughtExceptionHandler defaultHandler = new Thread.UncaughtExceptionHandler() {

        @Override
        public final void uncaughtException(Thread thread, Throwable throwable)
        {
            if (!ExceptionHandlerInstaller.startReporting())
            {
                ExceptionHandlerInstaller.handOff(ExceptionHandlerInstaller.fallbackHandler != null
                        ? ExceptionHandlerInstaller.fallbackHandler : ExceptionHandlerInstaller.previousHandler, thread, throwable);
            } else
            {
                // The flag is set before the listener runs, so a crash inside the listener or in the previous
                // handler goes to the fallback and is not reported twice.
                if (ExceptionHandlerInstaller.crashReporter != null)
                {
                    ExceptionHandlerInstaller.crashReporter.onError(throwable);
                }
                ExceptionHandlerInstaller.handOff(ExceptionHandlerInstaller.previousHandler, thread, throwable);
            }
        }

    };
    private static Thread.UncaughtExceptionHandler fallbackHandler = null;
    private static Thread.UncaughtExceptionHandler previousHandler = null;
    /**
     * Volatile so isReporting can read it without the lock; it is set once and never reset here.
     */
    private static volatile boolean reporting = false;

    public ExceptionHandlerInstaller()
    {
    }

    public static boolean isReporting()
    {
        return reporting;
    }

    /**
     * Synchronized so that when two threads crash together exactly one gets true and reports.
     */
    private static synchronized boolean startReporting()
    {
        if (reporting)
        {
            return false;
        }
        reporting = true;
        return true;
    }

    /**
     * With no handler to pass to, it prints the same header and stack trace the JVM prints by
     * default.
     */
    private static void handOff(Thread.UncaughtExceptionHandler handler, Thread thread, Throwable throwable)
    {
        if (handler != null)
        {
            handler.uncaughtException(thread, throwable);
        } else
        {
            System.err.print("Exception in thread \"" + thread.getName() + "\" ");
            throwable.printStackTrace(System.err);
        }
    }

    public static void install(ErrorListener errorlistener)
    {
        crashReporter = errorlistener;
        // A second install while our handler is current only swaps the listener. After an
        // uninstall and a new install, the old previous handler moves to fallbackHandler and the
        // current default becomes previousHandler.
        if (Thread.getDefaultUncaughtExceptionHandler() != defaultHandler)
        {
            fallbackHandler = previousHandler;
            previousHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(defaultHandler);
        }
    }

    public static void uninstall()
    {
        // Restores previousHandler, which may be null, and leaves both stored handlers as they
        // are.
        if (previousHandler != null || Thread.getDefaultUncaughtExceptionHandler() == defaultHandler)
        {
            Thread.setDefaultUncaughtExceptionHandler(previousHandler);
        }
    }
}
