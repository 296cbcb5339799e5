package app.core;

import com.obvaria.journeycommon.model.Journey;
import com.obvaria.journeycommon.model.NewJourneyDataModel;

import java.util.List;

public final class NewJourneysListSubscriber extends DefaultJourneyCardListener {
    public NewJourneysLoader presenter;
    public JourneyTracker analytics;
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
