/*
 * Builds the ContactsStore that GoPinAnalyticsSubscriberFactory needs first. Its inputs include
 * the types three other factories here produce: a PreferenceStore (GoPinContextFactory), a
 * SetPinDialogs (GoPinEventHandlerFactory) and a ContactsManager (GoPinApiClientFactory), plus
 * FingerprintAvailability, an Android Context, an EventBus and a LanguageResolver. Each get()
 * resolves all seven providers before the module runs, so a new ContactsStore call can rebuild
 * that whole chain whenever the providers create fresh objects.
 */
package app.core;

import dagger.Provides;

import android.content.Context;

import com.obvaria.gopay.sdk.pin.deps.GoPinNetworkModule;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Assembles ContactsStore from seven dependencies via the module's provideGoPinInteractor; note the
 * produced type is ContactsStore despite the method name.
 */
public final class GoPinClientFactory implements Factory<ContactsStore> {
  private final GoPinNetworkModule module;

  private final Provider<PreferenceStore> contextProvider;

  private final Provider<SetPinDialogs> handlerProvider;

  private final Provider<ContactsManager> apiProvider;

  private final Provider<FingerprintAvailability> cacheProvider;

  /**
   * A plain Android Context, separate from the PreferenceStore supplied by contextProvider.
   */
  private final Provider<Context> appContextProvider;

  /**
   * EventBus and LanguageResolver are also inputs of GoPinEventHandlerFactory, so when one shared
   * instance is bound, the SetPinDialogs and the ContactsStore see the same bus.
   */
  private final Provider<EventBus> eventBusProvider;

  private final Provider<LanguageResolver> eventSourceProvider;

  private GoPinClientFactory(
      GoPinNetworkModule module,
      Provider<PreferenceStore> contextProvider,
      Provider<SetPinDialogs> handlerProvider,
      Provider<ContactsManager> apiProvider,
      Provider<FingerprintAvailability> cacheProvider,
      Provider<Context> appContextProvider,
      Provider<EventBus> eventBusProvider,
      Provider<LanguageResolver> eventSourceProvider) {
    // Checked only with assertions enabled; a null provider otherwise surfaces as a
    // NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert handlerProvider != null;
    this.handlerProvider = handlerProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
    assert appContextProvider != null;
    this.appContextProvider = appContextProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert eventSourceProvider != null;
    this.eventSourceProvider = eventSourceProvider;
  }

  @Override
  public ContactsStore get() {
    // Providers are resolved in parameter order. cacheProvider yields FingerprintAvailability and
    // eventSourceProvider yields LanguageResolver, so keep create() arguments in this exact order, as
    // several share no distinct name cue.
    ContactsStore goPaySdk =
        module.provideGoPinInteractor(
            contextProvider.get(),
            handlerProvider.get(),
            apiProvider.get(),
            cacheProvider.get(),
            appContextProvider.get(),
            eventBusProvider.get(),
            eventSourceProvider.get());
    if (goPaySdk == null) {
      // Rejects null so every injected ContactsStore is usable.
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return goPaySdk;
  }

  /**
   * Every provider has a different type argument, so the compiler rejects any reordering of these
   * arguments.
   */
  public static Factory<ContactsStore> create(
      GoPinNetworkModule module,
      Provider<PreferenceStore> contextProvider,
      Provider<SetPinDialogs> handlerProvider,
      Provider<ContactsManager> apiProvider,
      Provider<FingerprintAvailability> cacheProvider,
      Provider<Context> appContextProvider,
      Provider<EventBus> eventBusProvider,
      Provider<LanguageResolver> eventSourceProvider) {
    // The constructor is private, so this is the only way to obtain an instance.
    return new GoPinClientFactory(
        module,
        contextProvider,
        handlerProvider,
        apiProvider,
        cacheProvider,
        appContextProvider,
        eventBusProvider,
        eventSourceProvider);
  }
}
