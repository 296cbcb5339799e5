/*
 * The same no-op Action1; RxUtils.delayTask passes it as the onError handler, so timer errors are
 * dropped.
 */
package app.core;

import rx.functions.Action1;

final class NoOpAction2<T> implements Action1<T> {
    public static final NoOpAction2 INSTANCE = new NoOpAction2();

    NoOpAction2() {
    }

    @Override
    public  final void call(T t) {
    }
}
