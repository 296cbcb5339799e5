package app.core;

import com.obvaria.journeycommon.model.Journey;

import java.util.List;

public final class JourneyListSubscriber extends DefaultJourneyCardListener {
    public HistoryJourneysLoader view2;
    public static final void showJourneys(JourneyListSubscriber subscriber, List list) {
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
