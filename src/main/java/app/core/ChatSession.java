package app.core;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.food.analytics.events.SearchBarSelectedEvent;
import com.obvaria.food.analytics.properties.SourceOfDiscovery;
import com.obvaria.food.network.response.RestaurantV2;

import org.greenrobot.eventbus.EventBus;

/**
 * Home analytics of food, with the other per-area food trackers nested in it; each holds the
 * analytics bus its events are posted on.
 */
public final class ChatSession {
    public final EventBus eventBus;

    @Inject
    public ChatSession(EventBus eventBus) {
        Intrinsics.checkNotNullParameter(eventBus, "eventBus");
        this.eventBus = eventBus;
    }

    /** Search analytics. */
    public static final class SessionListener {
        public final EventBus eventBus;

        @Inject
        public SessionListener(EventBus eventBus) {
            Intrinsics.checkNotNullParameter(eventBus, "eventBus");
            this.eventBus = eventBus;
        }

        /** Reports a search pick; the query source and the restaurant may be null. */
        public final void trackRestaurantSearch(String source, SourceOfDiscovery searchType, int countOfRecentSearch, RestaurantV2 restaurant) {
            Intrinsics.checkNotNullParameter(searchType, "searchType");
            eventBus.post(new SearchBarSelectedEvent(source, searchType.getValue(), countOfRecentSearch,
                    restaurant != null ? restaurant.id : null, restaurant != null ? restaurant.name : null,
                    restaurant != null && restaurant.brand != null ? restaurant.brand.id : null,
                    restaurant != null && restaurant.brand != null ? restaurant.brand.name : null));
        }
    }

    /** Ongoing order status analytics. */
    public static final class SessionFactory {
        public final EventBus eventBus;

        @Inject
        public SessionFactory(EventBus eventBus) {
            Intrinsics.checkNotNullParameter(eventBus, "eventBus");
            this.eventBus = eventBus;
        }
    }

    /** Order (reorder) analytics. */
    public static final class ReorderWorkflowState {
        public final EventBus eventBus;

        @Inject
        public ReorderWorkflowState(EventBus eventBus) {
            Intrinsics.checkNotNullParameter(eventBus, "eventBus");
            this.eventBus = eventBus;
        }
    }

    /** Rating analytics. */
    public static final class SessionCallback {
        public final EventBus eventBus;

        @Inject
        public SessionCallback(EventBus eventBus) {
            Intrinsics.checkNotNullParameter(eventBus, "eventBus");
            this.eventBus = eventBus;
        }
    }

    /** Location analytics. */
    public static final class SessionEvents {
        public final EventBus eventBus;

        @Inject
        public SessionEvents(EventBus eventBus) {
            Intrinsics.checkNotNullParameter(eventBus, "eventBus");
            this.eventBus = eventBus;
        }

        /**
         * Reports a chosen delivery location: where it was chosen, the location itself and the
         * coordinates of the selection (null when not reported).
         */
        public final void trackSelection(com.obvaria.food.store.PoiSelectionSource source, DestinationLocationModel locationModel, String selectedLatitude, String selectedLongitude) {
            eventBus.post(new com.obvaria.food.analytics.events.ToLocationEvent(source.getValue(), String.valueOf(StringConvertersKt.asLatitude(locationModel.latLong)),
                    String.valueOf(StringConvertersKt.asLongitude(locationModel.latLong)), locationModel.address, locationModel.rowType.getSource(),
                    selectedLatitude, selectedLongitude, (byte) 0));
        }
    }

    /** Restaurant profile analytics. */
    public static final class SessionHandler {
        public final EventBus eventBus;

        @Inject
        public SessionHandler(EventBus eventBus) {
            Intrinsics.checkNotNullParameter(eventBus, "eventBus");
            this.eventBus = eventBus;
        }
    }

    /** Pay-later analytics. */
    public static final class SessionStore {
        public final EventBus eventBus;

        @Inject
        public SessionStore(EventBus eventBus) {
            Intrinsics.checkNotNullParameter(eventBus, "eventBus");
            this.eventBus = eventBus;
        }
    }
}
