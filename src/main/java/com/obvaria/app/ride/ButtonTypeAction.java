/*
 * RxJava Action1 that ignores each emitted value and instead passes the manager's button type at
 * that moment to the Kotlin callback.
 */
package com.obvaria.app.ride;

import rx.functions.Action1;
import kotlin.jvm.functions.Function1;

public final class ButtonTypeAction<T> implements Action1 {
    private BackOrMenuButtonManager manager;
    private Function1 callback;

    @Override
    public final void call(Object value) {
        callback.invoke(manager.buttonType);
    }

    public ButtonTypeAction(BackOrMenuButtonManager manager, Function1 callback) {
        this.manager = manager;
        this.callback = callback;
    }
}
