/*
 * Extends the RxJava emitter with tryOnError, which takes a Throwable and returns a boolean.
 */
package app.core;

import rx.Emitter;

public interface ErrorEmitter<T> extends Emitter<T> {
    boolean tryOnError(Throwable t);
}
