/*
 * Builds a new SubscriptionBarController on each get call, using the SubscriptionStatusLoader the
 * provider returns. create is the only way to obtain an instance, because the constructor is
 * private.
 */
package app.core;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConversationsViewModelFactory implements Factory {
    @Override
    public Object get() {
        // The provider is asked again on every call, so two get calls produce two separate
        // controllers.
        SubscriptionStatusLoader loader = this.dependencies.get();
        return new SubscriptionBarController(loader);
    }

    public static Factory<SubscriptionBarController> create(Provider<SubscriptionStatusLoader> provider) {
        return new ConversationsViewModelFactory(provider);
    }

    private ConversationsViewModelFactory(Provider<SubscriptionStatusLoader> provider) {
        // The null check runs only when assertions are enabled for this class.
        if (!assertionsDisabled && provider == null) {
            throw new AssertionError();
        } else {
            this.dependencies = provider;
        }
    }

    private static boolean assertionsDisabled = !ConversationsViewModelFactory.class.desiredAssertionStatus();
    private final Provider<SubscriptionStatusLoader> dependencies;


}
