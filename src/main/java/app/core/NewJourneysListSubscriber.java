package app.core;

import com.obvaria.journeycommon.model.Journey;
import com.obvaria.journeycommon.model.NewJourneyDataModel;

import java.util.Collections;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public final class NewJourneysListSubscriber extends DefaultJourneyCardListener {
    public NewJourneysLoader presenter;
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    /** Loads the journeys and renders the new ones; a failed load shows the empty state. */
    public final void start() {
        subscriptions.add(presenter.loader.loadJourneys()
                .map(NewJourneysMapper.instance)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NewJourneysAction(this), new NewJourneysEmptyAction(this)));
    }

    /** Drops a load still in progress, so nothing reaches the view after it is gone. */
    public final void stop() {
        subscriptions.clear();
    }

    public final void trackNotifyMeClicked() {
        analytics.track("Journey Notify Me Clicked", Collections.emptyMap());
    }

    /** Confirms to the user that they will be told when new journeys arrive. */
    public final void onRetry() {
        view.onRetry();
    }

    public static final void showJourneys(NewJourneysListSubscriber subscriber, List list) {
        subscriber.renderNewJourneys(list);
    }

    /**
     * Each journey's new-journey model is rebuilt from its CTA, heading, subheading and helper
     * text before rendering.
     */
    public final void renderNewJourneys(List<Journey> journeys) {
        if (journeys != null) {
            for (Journey journey : journeys) {
                journey.newJourneyDataModel = new NewJourneyDataModel(journey.ctaLabel,journey.heading,journey.subHeadingOne,journey.helperText);
            }
        }
        view.onLoading();
        if (journeys != null && !journeys.isEmpty()) {
            // True marks the list as new journeys; null and empty lists fall through to onEmpty.
            view.onJourneysLoaded(journeys, true);
        } else {
            view.onEmpty();
        }
    }
}
