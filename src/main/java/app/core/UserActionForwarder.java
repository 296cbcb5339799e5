/*
 * Rx action that casts each value to ShuffleUserAction and hands it to the shuffle handler's
 * onUserAction. Any other type throws ClassCastException.
 */
package app.core;

import rx.functions.Action1;

final class UserActionForwarder<T> implements Action1 {

    private ShuffleActionHandler shuffleActionHandler;

    @Override
    public final void call(Object t) {
        ShuffleUserAction it = (ShuffleUserAction) t;
        shuffleActionHandler.onUserAction.invoke(it);
    }

    UserActionForwarder(ShuffleActionHandler shuffleActionHandler) {
        this.shuffleActionHandler = shuffleActionHandler;
    }
}
