/*
 * Dagger factory that builds NotificationPayloadModel.ExperimentBoolean from a tracker provider.
 */
package app.core;

import com.obvaria.chat.NotificationPayloadModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayloadModelFactory implements Factory<NotificationPayloadModel.ExperimentBoolean> {

  private static boolean assertionsDisabled = !PayloadModelFactory.class.desiredAssertionStatus();
  private final Provider<CardModule.AnalyticsTracker2> trackerProvider;


  @Override public final NotificationPayloadModel.ExperimentBoolean get() {
    // Constructs a new instance on every call, with a tracker freshly obtained from the provider.
    return new NotificationPayloadModel.ExperimentBoolean(trackerProvider.get());
  }

  private PayloadModelFactory(Provider<CardModule.AnalyticsTracker2> provider) {
    // A null provider is rejected only when assertions are enabled.
    if(!assertionsDisabled && provider == null) {
      throw new AssertionError();
    } else {
      this.trackerProvider = provider;
    }
  }

  public static Factory<NotificationPayloadModel.ExperimentBoolean> create(Provider<CardModule.AnalyticsTracker2> provider) {
    return new PayloadModelFactory(provider);
  }
}
