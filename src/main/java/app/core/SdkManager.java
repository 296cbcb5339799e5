/*
 * Publishes one process-wide SdkManager through a static TaskCompletionSource. initialize builds
 * it from a name and an application Context. getInitTask lets other code wait for or read the
 * result. A call made after the task has completed fails at the first check, before the lock is
 * taken.
 */
package app.core;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class SdkManager {
    public final DependencyGraph config;
    private static final TaskCompletionSource<SdkManager> initTask = new TaskCompletionSource<>();
    private static final Object initLock = new Object();

    private SdkManager(DependencyGraph dependencyGraph) {
        config = dependencyGraph;
    }

    public static SdkManager initialize(String name, Context appContext) {
        SdkManager instance;
        if (initTask.getTask().isComplete()) {
            throw new IllegalStateException("SDK was already initialized.");
        } else {
            synchronized (initLock) {
                TaskCompletionSource<SdkManager> source = initTask;
                DependencyGraphBuilder builder = new DependencyGraphBuilder((byte) 0);
                // A null name throws NullPointerException before the builder is filled.
                if (name == null) {
                    throw new NullPointerException();
                }

                builder.name = name;
                builder.appContext = appContext;
                if (builder.name == null) {
                    throw new IllegalStateException(String.valueOf(String.class.getCanonicalName()).concat(" must be set"));
                }
                // A null Context raises IllegalStateException with the message
                // "android.content.Context must be set".
                if (builder.appContext == null) {
                    throw new IllegalStateException(String.valueOf(Context.class.getCanonicalName()).concat(" must be set"));
                }
                instance = new SdkManager(new DependencyGraph(builder.name, builder.appContext, (byte) 0));
                // Completing the task releases anyone waiting on getInitTask and makes later
                // initialize calls throw.
                source.setResult(instance);
            }

            // Reads back from the task the instance that was just set.
            instance = initTask.getTask().getResult();
        }

        return instance;
    }

    public static Task<SdkManager> getInitTask() {
        return initTask.getTask();
    }
}
