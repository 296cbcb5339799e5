/*
 * Runs execute() with the current thread renamed to a name formatted once at construction, then
 * puts the old name back.
 */
package app.core;

public abstract class NamedRunnable implements Runnable {
    private String threadName;

    protected abstract void execute();

    public NamedRunnable(String formatArg, Object... others) {
        this.threadName = okhttp3.internal.Util.format(formatArg, others);
    }

    @Override
    public final void run() {
        String oldName = Thread.currentThread().getName();
        Thread.currentThread().setName(this.threadName);
        try {
            execute();
        } finally {
            // Restored in finally, so the thread drops the task's name even if execute throws.
            Thread.currentThread().setName(oldName);
        }
    }
}
