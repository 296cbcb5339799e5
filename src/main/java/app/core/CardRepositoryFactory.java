/*
 * Builds a CardRepository on demand from three injected providers. Each get() pulls a fresh value
 * from the CardApi, FirebaseServiceHolder and Estimate.AssetReader providers and passes them to
 * the CardRepository constructor in that order.
 */
package app.core;

import com.obvaria.food.network.api.CardApi;
import com.obvaria.food.network.repository.CardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardRepositoryFactory implements Factory<CardRepository> {
    private final Provider<CardApi> cardApi;

    private final Provider<FirebaseServiceHolder> repositoryProvider;

    private final Provider<Estimate.AssetReader> apiProvider;

    /**
     * Private, so instances come only through create(). The asserts reject null providers only
     * when the JVM runs with assertions enabled; otherwise a null provider fails at the first
     * get().
     */
    private CardRepositoryFactory(Provider<CardApi> cardApiProvider, Provider<FirebaseServiceHolder> repositoryProvider, Provider<Estimate.AssetReader> apiProvider) {
        assert cardApiProvider != null;
        this.cardApi = cardApiProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    public static Factory<CardRepository> create(Provider<CardApi> cardApiProvider, Provider<FirebaseServiceHolder> repositoryProvider, Provider<Estimate.AssetReader> apiProvider) {
        return new CardRepositoryFactory(cardApiProvider, repositoryProvider, apiProvider);
    }

    @Override
    public final CardRepository get() {
        return new CardRepository(this.cardApi.get(), this.repositoryProvider.get(), this.apiProvider.get());
    }
}
