/*
 * Creates a SetPinDialogs on each get() by handing a LanguageResolver and an EventBus to
 * GoPinNetworkModule.provideGoPinEventHandler. The result is the second input of
 * GoPinClientFactory, which also takes its own LanguageResolver and EventBus providers.
 */
package app.core;

import dagger.Provides;

import com.obvaria.gopay.sdk.pin.deps.GoPinNetworkModule;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Builds the SetPinDialogs from the LanguageResolver event source and the EventBus.
 */
public final class GoPinEventHandlerFactory implements Factory<SetPinDialogs> {
  private final GoPinNetworkModule module;

  private final Provider<LanguageResolver> eventSourceProvider;

  private final Provider<EventBus> eventBusProvider;

  private GoPinEventHandlerFactory(
      GoPinNetworkModule module,
      Provider<LanguageResolver> eventSourceProvider,
      Provider<EventBus> eventBusProvider) {
    assert module != null;
    this.module = module;
    assert eventSourceProvider != null;
    this.eventSourceProvider = eventSourceProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public SetPinDialogs get() {
    // The LanguageResolver is resolved before the EventBus; if either provider throws, the module
    // is never called.
    SetPinDialogs goPinEventHandler =
        module.provideGoPinEventHandler(eventSourceProvider.get(), eventBusProvider.get());
    // Keeps consumers such as GoPinClientFactory from receiving null.
    if (goPinEventHandler == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return goPinEventHandler;
  }

  /**
   * The two providers have different type arguments, so swapping them fails to compile.
   */
  public static Factory<SetPinDialogs> create(
      GoPinNetworkModule module,
      Provider<LanguageResolver> eventSourceProvider,
      Provider<EventBus> eventBusProvider) {
    return new GoPinEventHandlerFactory(module, eventSourceProvider, eventBusProvider);
  }
}
