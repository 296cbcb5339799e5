/*
 * Runnable whose every run calls onFeedUpdated on the presenter's feed view; it does not
 * reschedule itself.
 */
package app.core;

public final class ScheduledRefreshTask implements Runnable {
    private BaseFeedPresenter presenter;

    public ScheduledRefreshTask(BaseFeedPresenter baseFeedPresenter) {
        this.presenter = baseFeedPresenter;
    }

    @Override
    public final void run() {
        this.presenter.feedView.onFeedUpdated();
    }
}
