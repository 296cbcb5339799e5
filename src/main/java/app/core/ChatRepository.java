package app.core;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

/**
 * Social (likes and feed) analytics of food: callers post their events on its bus.
 */
public final class ChatRepository {
    public final EventBus eventBus;
    public final LanguageResolver userService;

    @Inject
    public ChatRepository(EventBus eventBus, LanguageResolver userService) {
        Intrinsics.checkNotNullParameter(eventBus, "eventBus");
        Intrinsics.checkNotNullParameter(userService, "userService");
        this.eventBus = eventBus;
        this.userService = userService;
    }
}
