/*
 * Action1 that ignores its argument and calls showEmpty on the presenter's view; presenter.view
 * must be set before it runs.
 */
package app.core;

import rx.functions.Action1;

public final class JourneyErrorSubscriber<T> implements Action1 {
    private JourneyListPresenter presenter;

    @Override
    public final void call(Object obj) {
        JourneyListView journeyListView = JourneyErrorSubscriber.this.presenter.view;
        journeyListView.showEmpty();
    }

    public JourneyErrorSubscriber(JourneyListPresenter journeyListPresenter) {
        this.presenter = journeyListPresenter;
    }
}
