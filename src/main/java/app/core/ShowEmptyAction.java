/*
 * Rx callback that ignores its argument and puts the history presenter's view into its empty
 * state.
 */
package app.core;

import rx.functions.Action1;

public final class ShowEmptyAction<T> implements Action1 {
    private  HistoryJourneysPresenter subscriber;

    @Override
    public final void call(Object obj) {
        subscriber.view.onEmpty();
    }

    public ShowEmptyAction(HistoryJourneysPresenter subscriber) {
         this.subscriber = subscriber;
    }
}
