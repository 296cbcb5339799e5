package app.core;

import rx.functions.Action1;

/**
 * Error callback that ignores its argument and shows the empty state.
 */
public final class ShowEmptyAction<T> implements Action1 {
    private  JourneyListSubscriber subscriber;

    @Override
    public final void call(Object obj) {
        subscriber.view.onEmpty();
    }

    public ShowEmptyAction(JourneyListSubscriber subscriber) {
         this.subscriber = subscriber;
    }
}
