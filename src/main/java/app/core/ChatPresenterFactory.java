/*
 * Supplies ChatSession instances for dependency injection. create() stores three providers, and
 * each get() builds a new ChatSession from the current value of the EventBus provider.
 */
package app.core;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ChatPresenterFactory implements Factory<ChatSession> {
    private final Provider<EventBus> eventBus;

    private final Provider<FirebaseServiceHolder> repositoryProvider;

    private final Provider<CartService> resourceProvider;

    /**
     * The null checks are asserts, so they only fire with assertions enabled; otherwise a null
     * eventBus provider fails at the first get().
     */
    private ChatPresenterFactory(Provider<EventBus> eventBusProvider, Provider<FirebaseServiceHolder> repositoryProvider, Provider<CartService> resourceProvider) {
        assert eventBusProvider != null;
        this.eventBus = eventBusProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert resourceProvider != null;
        this.resourceProvider = resourceProvider;
    }

    /**
     * Each call returns a distinct factory, and no ChatSession is built until get() runs.
     */
    public static Factory<ChatSession> create(Provider<EventBus> eventBusProvider, Provider<FirebaseServiceHolder> repositoryProvider, Provider<CartService> resourceProvider) {
        return new ChatPresenterFactory(eventBusProvider, repositoryProvider, resourceProvider);
    }

    @Override
    public final ChatSession get() {
        // ChatSession takes only the event bus; the other two providers are held for create()'s
        // signature.
        return new ChatSession(this.eventBus.get());
    }
}
