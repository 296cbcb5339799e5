package app.core;

import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.Observer;

/**
 * Observers that carry one live TaskResult into another.
 */
public final class LiveDataTransforms {
    private LiveDataTransforms() {
    }

    /**
     * Sets each result into the target: a success with its value transformed, any other state as
     * it is (same state and exception, no value).
     */
    public static final class LiveDataMapObserver<I, T> implements Observer<TaskResult<I>> {
        private final MediatorLiveData<TaskResult<T>> target;
        private final Transformer<I, T> transformer;

        public LiveDataMapObserver(MediatorLiveData<TaskResult<T>> target, Transformer<I, T> transformer) {
            this.target = target;
            this.transformer = transformer;
        }

        @Override
        public void onChanged(TaskResult<I> result) {
            if (result == null) {
                target.setValue(null);
            } else if (result.state == 0) {
                target.setValue(TaskResult.success(transformer.transform(result.value)));
            } else {
                target.setValue(new TaskResult<T>(result.state, null, result.exception));
            }
        }
    }
}
