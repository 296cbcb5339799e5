/*
 * Holds a final callback set to an EmptyCallback, so its callback is never null and ignores every
 * result.
 */
package app.core;

public final class ResponseHolder<T> {
    public final ResponseCallback<T> callback = new EmptyCallback();
}
