/*
 * Rx action that ignores the emitted value and records a dish unlike in the presenter's dish
 * analytics.
 */
package app.core;

import rx.functions.Action1;

public final class TrackFeedViewAction implements Action1 {
    private BaseFeedPresenter presenter;

    public TrackFeedViewAction(BaseFeedPresenter baseFeedPresenter) {
        this.presenter = baseFeedPresenter;
    }

    @Override
    public final void call(Object obj) {
        this.presenter.analytics.getDishAnalytics().unlikeDish();
    }
}
