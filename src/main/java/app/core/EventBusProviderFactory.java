/*
 * Despite its name, produces a ChatRepository for dependency injection from an EventBus provider
 * and a LanguageResolver provider. The constructor checks both providers for null only when
 * assertions are enabled.
 */
package app.core;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class EventBusProviderFactory implements Factory<ChatRepository> {
    private static boolean assertionsDisabled;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<LanguageResolver> secondaryProvider;

    public final ChatRepository get() {
        // Each call builds a new ChatRepository from the providers' current values; nothing is
        // cached here, so sharing one instance needs a caching wrapper such as DoubleCheck around
        // this factory.
        return new ChatRepository(this.eventBusProvider.get(), this.secondaryProvider.get());
    }

    private EventBusProviderFactory(Provider<EventBus> eventBusProvider, Provider<LanguageResolver> secondaryProvider) {
        if (!assertionsDisabled) {
            if (eventBusProvider == null) {
                throw new AssertionError();
            }
            this.eventBusProvider = eventBusProvider;
            // Reached only when assertions are enabled, so this test always comes down to the null
            // check.
            if (assertionsDisabled || secondaryProvider != null) {
                this.secondaryProvider = secondaryProvider;
                return;
            }
            throw new AssertionError();
        }
        this.eventBusProvider = eventBusProvider;
        this.secondaryProvider = secondaryProvider;
    }

    public static Factory<ChatRepository> create(Provider<EventBus> eventBusProvider, Provider<LanguageResolver> secondaryProvider) {
        return new EventBusProviderFactory(eventBusProvider, secondaryProvider);
    }

    static {
        // Set once when the class loads; it is true when assertions are off for this class.
        assertionsDisabled = !EventBusProviderFactory.class.desiredAssertionStatus();
    }
}
