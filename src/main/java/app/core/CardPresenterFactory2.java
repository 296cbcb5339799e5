/*
 * Dagger factory that builds a ShuffleCardPresenter from eight providers. create stores the
 * providers, and each get() call asks every provider for a value and passes those values to the
 * presenter constructor, so every call constructs a new presenter object. The provider field names
 * do not match the types they carry, so read the generic types to see what each one supplies.
 */
package app.core;

import com.obvaria.shuffle.api.CardApi;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class CardPresenterFactory2 implements Factory {
  private CardPresenterFactory2(Provider<CardApi> cardApiProvider,
      Provider<List<ShuffleTheme.ScrollState>> cardListProvider,
      Provider<CardSessionStore> cardViewModelProvider,
      Provider<PreferenceConfig> cardRepositoryProvider,
      Provider<ShuffleListener> cardMapperProvider,
      Provider<LocationComponentApi> cardAnalyticsProvider,
      Provider<HomeLocationConfig> cardStateProvider,
      Provider<EventTracker> cardConfigProvider) {
    // These checks run only when assertions are enabled; without them a null provider is stored
    // and fails with a NullPointerException the first time get() reaches it.
    assert cardApiProvider != null;
    this.cardApiProvider = cardApiProvider;
    assert cardListProvider != null;
    this.cardListProvider = cardListProvider;
    assert cardViewModelProvider != null;
    this.cardViewModelProvider = cardViewModelProvider;
    assert cardRepositoryProvider != null;
    this.cardRepositoryProvider = cardRepositoryProvider;
    assert cardMapperProvider != null;
    this.cardMapperProvider = cardMapperProvider;
    assert cardAnalyticsProvider != null;
    this.cardAnalyticsProvider = cardAnalyticsProvider;
    assert cardStateProvider != null;
    this.cardStateProvider = cardStateProvider;
    assert cardConfigProvider != null;
    this.cardConfigProvider = cardConfigProvider;
  }

  /**
   * This is the only way to build the factory, because the constructor is private; the argument
   * order here matches the constructor.
   */
  public static Factory<ShuffleCardPresenter> create(Provider<CardApi> cardApiProvider,
      Provider<List<ShuffleTheme.ScrollState>> cardListProvider,
      Provider<CardSessionStore> cardViewModelProvider,
      Provider<PreferenceConfig> cardRepositoryProvider,
      Provider<ShuffleListener> cardMapperProvider,
      Provider<LocationComponentApi> cardAnalyticsProvider,
      Provider<HomeLocationConfig> cardStateProvider,
      Provider<EventTracker> cardConfigProvider) {
    return new CardPresenterFactory2(cardApiProvider, cardListProvider, cardViewModelProvider,
        cardRepositoryProvider, cardMapperProvider, cardAnalyticsProvider, cardStateProvider,
        cardConfigProvider);
  }

  @Override
  public final Object get() {
    // Argument order must match the presenter constructor: CardApi, scroll state list,
    // CardSessionStore, PreferenceConfig, ShuffleListener, LocationComponentApi,
    // HomeLocationConfig, EventTracker.
    return new ShuffleCardPresenter(cardApiProvider.get(),
        cardListProvider.get(), cardViewModelProvider.get(),
        cardRepositoryProvider.get(), cardMapperProvider.get(),
        cardAnalyticsProvider.get(),
        cardStateProvider.get(), cardConfigProvider.get());
  }

  private final Provider<LocationComponentApi> cardAnalyticsProvider;
  private final Provider<CardApi> cardApiProvider;
  private final Provider<EventTracker> cardConfigProvider;
  private final Provider<List<ShuffleTheme.ScrollState>> cardListProvider;
  private final Provider<ShuffleListener> cardMapperProvider;
  private final Provider<PreferenceConfig> cardRepositoryProvider;
  private final Provider<HomeLocationConfig> cardStateProvider;
  private final Provider<CardSessionStore> cardViewModelProvider;
}
