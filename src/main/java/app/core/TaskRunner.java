package app.core;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Runs request callables off the calling thread and posts each outcome to the live data that
 * attached it. The outcome of a callable detached before it finishes is dropped.
 */
public class TaskRunner {
    private final Executor executor;
    private final Set<Callable2<?>> running = Collections.synchronizedSet(new HashSet<Callable2<?>>());

    public TaskRunner(Executor executor) {
        this.executor = executor;
    }

    public TaskRunner() {
        this(Executors.newCachedThreadPool());
    }

    public final <T> void attach(final Callable2<T> call, final SourceLiveData<T> target) {
        running.add(call);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                TaskResult<T> result;
                try {
                    result = TaskResult.success(call.call());
                } catch (Exception e) {
                    result = TaskResult.failure(e);
                }
                if (running.remove(call)) {
                    target.postValue(result);
                }
            }
        });
    }

    public final void detach(Callable2<?> call) {
        running.remove(call);
    }
}
