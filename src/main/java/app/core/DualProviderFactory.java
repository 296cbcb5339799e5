/*
 * Dagger factory that builds a ChatSession from a POI repository provider and a food analytics
 * facade provider. create stores both providers, and each get call asks both of them again and
 * returns a new ChatSession. The constructor rejects null providers with AssertionError only while
 * Java assertions are enabled.
 */
package app.core;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DualProviderFactory implements Factory<ChatSession> {
    private static boolean assertionsDisabled = (!DualProviderFactory.class.desiredAssertionStatus());
    private final Provider<FoodAnalyticsFacade> secondProvider;
    private final Provider<PoiData.PoiRepository> firstProvider;

    private DualProviderFactory(Provider<PoiData.PoiRepository> firstProvider, Provider<FoodAnalyticsFacade> secondProvider) {
        if (assertionsDisabled || firstProvider != null) {
            this.firstProvider = firstProvider;
            if (assertionsDisabled || secondProvider != null) {
                this.secondProvider = secondProvider;
                return;
            }
            throw new AssertionError();
        }
        throw new AssertionError();
    }

    public static Factory<ChatSession> create(Provider<PoiData.PoiRepository> firstProvider, Provider<FoodAnalyticsFacade> secondProvider) {
        return new DualProviderFactory(firstProvider, secondProvider);
    }

    @Override
    public final ChatSession get() {
        // The repository is passed first and the analytics facade second, and each call builds a
        // new session.
        return new ChatSession(this.firstProvider.get(), this.secondProvider.get());
    }
}
