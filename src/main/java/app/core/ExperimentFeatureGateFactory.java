package app.core;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExperimentFeatureGateFactory implements Factory<ExperimentFeatureGate> {

  private static boolean assertionsDisabled = !ExperimentFeatureGateFactory.class.desiredAssertionStatus();
  private final Provider<CardModule.AnalyticsTracker2> trackerProvider;


  @Override public final ExperimentFeatureGate get() {
    return new ExperimentFeatureGate(trackerProvider.get());
  }

  private ExperimentFeatureGateFactory(Provider<CardModule.AnalyticsTracker2> provider) {
    if(!assertionsDisabled && provider == null) {
      throw new AssertionError();
    } else {
      this.trackerProvider = provider;
    }
  }

  public static Factory<ExperimentFeatureGate> create(Provider<CardModule.AnalyticsTracker2> provider) {
    return new ExperimentFeatureGateFactory(provider);
  }
}
