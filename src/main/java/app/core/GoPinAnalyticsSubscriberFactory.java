/*
 * Produces a GoPinAnalyticsSubscriber by handing a ContactsStore, an AnalyticsAppState and an
 * EventTracker to GoPinNetworkModule.provideGoPinAnalyticsSubscriber. The ContactsStore is the
 * type GoPinClientFactory makes, so this factory sits above the whole PIN chain. Instances come
 * only from create(); get() keeps no cached result and calls the providers and the module again
 * each time.
 */
package app.core;

import dagger.Provides;

import com.obvaria.gopay.sdk.pin.analytics.GoPinAnalyticsSubscriber;
import com.obvaria.gopay.sdk.pin.deps.GoPinNetworkModule;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the analytics subscriber from ContactsStore, AnalyticsAppState and EventTracker.
 */
public final class GoPinAnalyticsSubscriberFactory implements Factory<GoPinAnalyticsSubscriber> {
  private final GoPinNetworkModule module;

  private final Provider<ContactsStore> clientProvider;

  private final Provider<AnalyticsAppState> trackerProvider;

  private final Provider<EventTracker> loggerProvider;

  private GoPinAnalyticsSubscriberFactory(
      GoPinNetworkModule module,
      Provider<ContactsStore> clientProvider,
      Provider<AnalyticsAppState> trackerProvider,
      Provider<EventTracker> loggerProvider) {
    // Asserts run only when the JVM has assertions enabled, so in a normal run a null argument is
    // stored and the failure shows up at get() instead.
    assert module != null;
    this.module = module;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public GoPinAnalyticsSubscriber get() {
    // Resolving clientProvider constructs a ContactsStore and all its dependencies, so this is a heavy
    // call; order is client, tracker, logger.
    GoPinAnalyticsSubscriber goPinAnalyticsSubscriber =
        module.provideGoPinAnalyticsSubscriber(
            clientProvider.get(), trackerProvider.get(), loggerProvider.get());
    // Turns a null from the module into an immediate NullPointerException, so no consumer is ever
    // handed null.
    if (goPinAnalyticsSubscriber == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return goPinAnalyticsSubscriber;
  }

  /**
   * The constructor is private, so this is the only way to build the factory.
   */
  public static Factory<GoPinAnalyticsSubscriber> create(
      GoPinNetworkModule module,
      Provider<ContactsStore> clientProvider,
      Provider<AnalyticsAppState> trackerProvider,
      Provider<EventTracker> loggerProvider) {
    return new GoPinAnalyticsSubscriberFactory(module, clientProvider, trackerProvider, loggerProvider);
  }
}
