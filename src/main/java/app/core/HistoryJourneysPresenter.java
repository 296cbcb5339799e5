package app.core;

import com.obvaria.journeycommon.model.Journey;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public final class HistoryJourneysPresenter extends DefaultJourneyCardListener {
    public HistoryJourneysLoader view2;
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    /** Loads the journeys and renders the history ones; a failed load shows the empty state. */
    public final void onCreate() {
        subscriptions.add(view2.loader.loadJourneys()
                .map(HistoryJourneysMapper.instance)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ShowJourneysAction(this), new ShowEmptyAction(this)));
    }

    /** Drops a load still in progress, so nothing reaches the view after it is gone. */
    public final void onDestroy() {
        subscriptions.clear();
    }

    public static final void showJourneys(HistoryJourneysPresenter subscriber, List list) {
        subscriber.renderJourneys(list);
    }

    /**
     * The loading state is signalled first, then either loaded or empty; null and empty lists both
     * end in onEmpty.
     */
    public final void renderJourneys(List<Journey> journeys) {
        view.onLoading();
        if (journeys != null && !journeys.isEmpty()) {
            // False marks these as ordinary journeys, not new ones.
            view.onJourneysLoaded(journeys, false);
        } else {
            view.onEmpty();
        }
    }
}
