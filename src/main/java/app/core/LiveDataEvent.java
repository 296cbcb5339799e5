/*
 * Wrapper holding a non-null content value plus a hasBeenHandled flag. EventObserver reads and
 * sets the flag so the content is handled once. Equality and hashing use only the content, so
 * handled and unhandled events with equal content compare equal.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class LiveDataEvent<T> {
    final T content;
    /**
     * Starts false, and only EventObserver in this package sets it to true.
     */
    boolean hasBeenHandled;

    public LiveDataEvent(T content) {
        Intrinsics.checkParameterIsNotNull(content, "content");
        this.content = content;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if ((obj instanceof LiveDataEvent) && Intrinsics.areEqual(this.content, ((LiveDataEvent) obj).content)) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        T t = this.content;
        return t != null ? t.hashCode() : 0;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("LiveDataEvent(content=");
        stringBuilder.append(this.content);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
