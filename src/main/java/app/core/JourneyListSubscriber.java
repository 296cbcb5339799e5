/*
 * Action1 that takes a journey list and updates the shared presenter: a non-empty list replaces
 * presenter.journeys, an empty one shows the empty state.
 */
package app.core;

import rx.functions.Action1;

import java.util.List;

public final class JourneyListSubscriber<T> implements Action1 {
    private JourneyListPresenter presenter;

    @Override
    public final void call(Object obj) {
        List list = (List) obj;
        // A null list changes neither data nor view.
        if (list != null) {
            if (!list.isEmpty()) {
                JourneyListPresenter journeyListPresenter = JourneyListSubscriber.this.presenter;
                // Clear then addAll keeps the same list object, so journeys must already be a
                // mutable list.
                journeyListPresenter.journeys.clear();
                journeyListPresenter.journeys.addAll(list);
                // With loaded false the list is shown; with loaded true it is stored but the view
                // shows loading. E.g. three journeys and loaded=false call showJourneys with those
                // three.
                if (!JourneyListSubscriber.this.presenter.loaded) {
                    JourneyListView journeyListView = JourneyListSubscriber.this.presenter.view;
                    journeyListView.showJourneys(JourneyListSubscriber.this.presenter.journeys);
                    return;
                }
                JourneyListView journeyListView2 = JourneyListSubscriber.this.presenter.view;
                journeyListView2.showLoading();
                return;
            }
            JourneyListView journeyListView3 = JourneyListSubscriber.this.presenter.view;
            journeyListView3.showEmpty();
        }
    }

    public JourneyListSubscriber(JourneyListPresenter journeyListPresenter) {
        this.presenter = journeyListPresenter;
    }
}
