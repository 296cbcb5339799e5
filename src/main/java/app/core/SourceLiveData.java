package app.core;

import android.arch.lifecycle.MutableLiveData;

/**
 * Live result of one request at a time: source is the request currently attached, and its outcome
 * arrives through the runner as a TaskResult.
 */
public class SourceLiveData<T> extends MutableLiveData<TaskResult<T>> {
    public Callable2<T> source;
    public final TaskRunner mediator;

    /**
     * The byte only selects this constructor.
     */
    public SourceLiveData(TaskRunner runner, byte ignored) {
        this.mediator = runner;
    }

    /**
     * Marks the data pending and starts the current source on the runner.
     */
    public final void attach() {
        setValue(TaskResult.<T>pending());
        mediator.attach(source, this);
    }
}
