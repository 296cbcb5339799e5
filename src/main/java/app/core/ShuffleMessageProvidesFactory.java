/*
 * Dagger factory that builds the shuffle-message presenter by passing a ShufflePresenter from its
 * provider to the module's providePresenter. Each get call repeats both steps, so any reuse of
 * instances is up to the module or the provider, and a null result becomes a NullPointerException
 * rather than being returned. The constructor's non-null checks on module and provider run only
 * when assertions are enabled for this class.
 */
package app.core;

import com.obvaria.food.ui.conversations.shuffle.ShuffleMessageContract;
import com.obvaria.food.ui.conversations.shuffle.ShuffleMessageModule;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShuffleMessageProvidesFactory implements Factory {
    private static boolean assertionsDisabled = (!ShuffleMessageProvidesFactory.class.desiredAssertionStatus());
    private final ShuffleMessageModule module;
    private final Provider<ShufflePresenter> provider;

    @Override
    public final Object get() {
        ShuffleMessageContract.ShuffleMessagePresenter providePresenter = this.module.providePresenter(this.provider.get());
        if (providePresenter != null) {
            return providePresenter;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    private ShuffleMessageProvidesFactory(ShuffleMessageModule shuffleMessageModule, Provider<ShufflePresenter> provider2) {
        if (assertionsDisabled || shuffleMessageModule != null) {
            this.module = shuffleMessageModule;
            if (assertionsDisabled || provider2 != null) {
                this.provider = provider2;
                return;
            }
            throw new AssertionError();
        }
        throw new AssertionError();
    }

    /**
     * Typed entry point; the private constructor means instances come only from here.
     */
    public static Factory<ShuffleMessageContract.ShuffleMessagePresenter> create(ShuffleMessageModule shuffleMessageModule, Provider<ShufflePresenter> provider2) {
        return new ShuffleMessageProvidesFactory(shuffleMessageModule, provider2);
    }
}
