/*
 * Rx mapping function that turns a CharSequence into a String. It casts without checking, so an
 * input that is not a CharSequence throws ClassCastException.
 */
package app.core;

import rx.functions.Func1;

public final class NumberEditTextToStringMapper<T, R> implements Func1<T, R> {
    public static final NumberEditTextToStringMapper INSTANCE = new NumberEditTextToStringMapper();

    NumberEditTextToStringMapper() {
    }

    @Override
    @SuppressWarnings("unchecked")
    public final R call(T value) {
        return (R) ((CharSequence) value).toString();
    }
}
