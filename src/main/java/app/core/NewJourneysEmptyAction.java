/*
 * Error callback for the new-journeys load: whatever is emitted, it puts the subscriber's view in
 * its empty state.
 */
package app.core;

import rx.functions.Action1;

public final class NewJourneysEmptyAction<T> implements Action1 {
    private NewJourneysListSubscriber subscriber;
    @Override
    public final void call(Object obj) {
        subscriber.view.onEmpty();
    }

    public NewJourneysEmptyAction(NewJourneysListSubscriber subscriber) {
        this.subscriber = subscriber;
    }
}
