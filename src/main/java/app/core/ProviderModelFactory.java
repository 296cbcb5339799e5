/*
 * Dagger factory that builds PayLaterFlags from a single tracker provider.
 */
package app.core;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProviderModelFactory implements Factory<PayLaterFlags> {

  private static boolean assertionsDisabled = !ProviderModelFactory.class.desiredAssertionStatus();
  private final Provider<CardModule.AnalyticsTracker2> trackerProvider;


  @Override public final PayLaterFlags get() {
    // Each call constructs a new PayLaterFlags and asks the provider for a tracker again.
    return new PayLaterFlags(trackerProvider.get());
  }

  private ProviderModelFactory(Provider<CardModule.AnalyticsTracker2> provider) {
    if(!assertionsDisabled && provider == null) {
      throw new AssertionError();
    } else {
      this.trackerProvider = provider;
    }
  }

  public static Factory<PayLaterFlags> create(Provider<CardModule.AnalyticsTracker2> provider) {
    return new ProviderModelFactory(provider);
  }
}
