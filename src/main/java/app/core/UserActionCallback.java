/*
 * Rx callback that forwards each emitted user action to the adapter's onUserAction, reading that
 * field from the adapter on every call.
 */
package app.core;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import rx.functions.Action1;

final class UserActionCallback<T> implements Action1 {
    private FilterSectionAdapter adapter;

    @Override
    public final void call(Object t) {
        // A value that is not a UserAction fails here with a ClassCastException.
        UserAction action = (UserAction) t;
        Function1<UserAction, Unit> onUserAction = this.adapter.onUserAction;
        // A null action throws here, before the adapter's callback is invoked.
        Intrinsics.checkExpressionValueIsNotNull(action, "it");
        onUserAction.invoke(action);
    }

    UserActionCallback(FilterSectionAdapter adapter) {
        this.adapter = adapter;
    }
}
