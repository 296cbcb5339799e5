package app.core;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

/**
 * Social (likes and feed) analytics of food: callers post their events on its bus.
 */
public final class ChatRepository {
    public final EventBus eventBus;
    public final LanguageResolver userService;

    /**
     * Social user properties sent once Facebook is connected: the customer and the connect time
     * (UTC, ISO 8601).
     */
    public static final class ChatEvent extends AnalyticsEvent {
        public final String customerId;
        public final String fbConnectedTime;

        public ChatEvent(ChatRepository socialAnalytics, String fbConnectedTime) {
            this.customerId = socialAnalytics.userService.getCustomerId();
            this.fbConnectedTime = fbConnectedTime;
        }
    }

    @Inject
    public ChatRepository(EventBus eventBus, LanguageResolver userService) {
        Intrinsics.checkNotNullParameter(eventBus, "eventBus");
        Intrinsics.checkNotNullParameter(userService, "userService");
        this.eventBus = eventBus;
        this.userService = userService;
    }
}
