package app.core;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.journeycommon.model.Journey;

import java.util.Collection;
import java.util.List;

public final class JourneyPresenter2 extends DefaultJourneyCardListener {
    public OngoingJourneysLoader interactor;

    /**
     * onLoading is always signalled first. A null or empty list then ends in onEmpty, and a
     * non-empty list is passed on with the flag false. A view that was never set throws.
     */
    public final void handleJourneys(List<Journey> list) {
        JourneyListener journeyListener = this.view;
        if (journeyListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
        }
        journeyListener.onLoading();
        Collection collection = list;
        if ((collection == null || collection.isEmpty()) ^ true) {
            JourneyListener journeyListener2 = this.view;
            if (journeyListener2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("view");
            }
            journeyListener2.onJourneysLoaded(list, false);
            return;
        }
        JourneyListener journeyListener3 = this.view;
        if (journeyListener3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
        }
        journeyListener3.onEmpty();
    }

    /**
     * Static bridge so that JourneysHandler can reach the presenter's instance method.
     */
    public static final void deliverJourneys(JourneyPresenter2 journeyPresenter, List list) {
        journeyPresenter.handleJourneys(list);
    }
}
