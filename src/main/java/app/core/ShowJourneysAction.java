/*
 * Rx callback that casts its argument to a List and hands it to
 * HistoryJourneysPresenter.showJourneys with the stored presenter.
 */
package app.core;

import rx.functions.Action1;

import java.util.List;

public final class ShowJourneysAction<T> implements Action1 {
    private HistoryJourneysPresenter subscriber;

    @Override
    public final void call(Object obj) {
        HistoryJourneysPresenter.showJourneys(subscriber,(List) obj);
    }

    public ShowJourneysAction(HistoryJourneysPresenter subscriber) {
         this.subscriber = subscriber;
    }
}
