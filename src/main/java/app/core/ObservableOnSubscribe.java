/*
 * Declares the subscribe callback that receives an ErrorEmitter to push items and errors into.
 */
package app.core;

public interface ObservableOnSubscribe<T> {
    void subscribe(ErrorEmitter<T> emitter) throws Exception;
}
