/*
 * Non-empty case of Optional: it wraps a value checked for null at construction, returns it from
 * unwrap, and bases equality, hash code and toString on that value.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class Some<T> extends Optional<T> {
    private final T value;

    public Some(T t) {
        super((byte) 0);
        Intrinsics.checkParameterIsNotNull(t, "value");
        this.value = t;
    }

    @Override
    public final T unwrap() {
        return this.value;
    }

    @Override
    public final String toString() {
        return "Some(" + this.value + ')';
    }

    @Override
    public final boolean equals(Object obj) {
        // Returns true at once for the same instance; otherwise the other object must be a Some
        // holding an equal value.
        if (this != obj) {
            if (!(obj instanceof Some)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.value, ((Some) obj).value)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        T t = this.value;
        return t != null ? t.hashCode() : 0;
    }
}
