package app.core;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

/**
 * Filtering analytics of food: holds the bus its events go to.
 */
public final class ChatManager {
    public final EventBus eventBus;

    @Inject
    public ChatManager(EventBus eventBus) {
        Intrinsics.checkNotNullParameter(eventBus, "eventBus");
        this.eventBus = eventBus;
    }

    public final void clearFilterEmptyState(String source, String selectedChoices) {
        eventBus.post(new ClearFilterEmptyStateEvent(source, selectedChoices));
    }
}
