package app.core;

/**
 * Any error shows the empty state; the error object itself is ignored.
 */
public final class JourneyErrorSubscriber<T> implements ValueAction {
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
