/*
 * Rx success action that casts each emitted value to a List and passes it on to the presenter's
 * handleJourneys.
 */
package app.core;

import rx.functions.Action1;

import java.util.List;

public final class JourneysHandler<T> implements Action1 {
    private JourneyPresenter2 presenter;

    public JourneysHandler(JourneyPresenter2 presenter2) {
        this.presenter = presenter2;
    }

    public final void call(Object value) {
        List list = (List) value;
        JourneyPresenter2.deliverJourneys(this.presenter, list);
    }
}
