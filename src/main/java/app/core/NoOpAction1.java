/*
 * A shared, stateless Action1 whose call ignores its argument; RxUtils.delayTask uses it as the
 * onNext handler.
 */
package app.core;

import rx.functions.Action1;

final class NoOpAction1<T> implements Action1<T> {
    public static final NoOpAction1 INSTANCE = new NoOpAction1();

    NoOpAction1() {
    }

    @Override
    public  final void call(T t) {
    }
}
