/*
 * Supplies the CardApi binding by asking ShuffleModule to build one from the NetworkClient that
 * its provider yields, looked up again on each get() call.
 */
package app.core;

import com.obvaria.shuffle.ShuffleModule;
import com.obvaria.shuffle.api.CardApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardApiFactory2 implements Factory<CardApi> {
    /**
     * True when assertions are disabled for this class, so the constructor's null checks are
     * skipped.
     */
    private static boolean assertionsDisabled = !CardApiFactory2.class.desiredAssertionStatus();
    private final Provider<NetworkClient> configProvider;
    private final ShuffleModule shuffleModule;

    @Override
    public CardApi get() {
        CardApi cardApi = this.shuffleModule.provideCardApi(this.configProvider.get());
        if (cardApi != null) {
            return cardApi;
        }
        // Reached only when the module returned null, which stops a null CardApi from reaching
        // ShuffleCardPresenterFactory, the factory that is handed this provider.
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    private CardApiFactory2(ShuffleModule shuffleModule, Provider<NetworkClient> configProvider) {
        if (!assertionsDisabled && shuffleModule == null) {
            throw new AssertionError();
        }
        this.shuffleModule = shuffleModule;
        if (!assertionsDisabled && configProvider == null) {
            throw new AssertionError();
        }
        this.configProvider = configProvider;
    }

    public static Factory<CardApi> create(ShuffleModule shuffleModule, Provider<NetworkClient> configProvider) {
        return new CardApiFactory2(shuffleModule, configProvider);
    }
}
