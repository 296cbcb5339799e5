/*
 * Holds a task outcome as an int state plus an optional value or exception, made through four
 * factories: success 0, pending 1, failure 2, cancelled 3. equals and hashCode use all three
 * fields and handle nulls.
 */
package app.core;

import java.util.Objects;

public final class TaskResult<ResultT> {
    public final int state;
    public final ResultT value;
    public final Exception exception;

    /**
     * Public, so callers can pair any state with any value or exception, outside the factory
     * codes.
     */
    public TaskResult(int state, ResultT value, Exception exception) {
        this.state = state;
        this.value = value;
        this.exception = exception;
    }

    public static <T> TaskResult<T> success(T success) {
        return new TaskResult<>(0, success, null);
    }

    public static <T> TaskResult<T> failure(Exception failure) {
        return new TaskResult<>(2, null, failure);
    }

    public static <T> TaskResult<T> pending() {
        return new TaskResult<>(1, null, null);
    }

    public static <T> TaskResult<T> cancelled() {
        return new TaskResult<>(3, null, null);
    }

    @Override
    public final boolean equals(final Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof TaskResult) {
            TaskResult<?> other = (TaskResult<?>) object;
            // The type argument is erased, so two pending() results are equal whatever their
            // declared ResultT.
            return (other.state == state
                    && Objects.equals(other.value, value)
                    && Objects.equals(other.exception, exception));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // For pending(): 17, then 31*17+1=528, then 31*528+0=16368, then 31*16368+0=507408, since
        // Objects.hashCode(null) is 0.
        int hash = 17;
        hash = 31 * hash + (state);
        hash = 31 * hash + (Objects.hashCode(value));
        hash = 31 * hash + (Objects.hashCode(exception));
        return hash;
    }
}
