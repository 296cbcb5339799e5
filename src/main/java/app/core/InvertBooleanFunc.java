/*
 * Maps any input to the negation of the flag fixed at construction and ignores the input itself.
 */
package app.core;

import rx.functions.Func1;

final class InvertBooleanFunc<T, R> implements Func1<T, R> {
    private boolean liked;

    InvertBooleanFunc(boolean liked) {
        this.liked = liked;
    }

    @Override
    public final Object call(Object obj) {
        return Boolean.valueOf(!this.liked);
    }
}
