/*
 * Success callback for the new-journeys load: casts the emitted value to a List and passes it to
 * the subscriber for rendering.
 */
package app.core;

import rx.functions.Action1;

import java.util.List;

public final class NewJourneysAction<T> implements Action1 {
    private  NewJourneysListSubscriber subscriber;

    @Override
    public final void call(Object obj) {
        NewJourneysListSubscriber.showJourneys(subscriber,(List) obj);
    }

    public NewJourneysAction(NewJourneysListSubscriber subscriber) {
        this.subscriber = subscriber;
    }
}
