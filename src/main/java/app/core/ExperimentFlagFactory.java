package app.core;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExperimentFlagFactory implements Factory<PayLaterFlags.ExperimentFlag> {

  private static boolean assertionsDisabled = !ExperimentFlagFactory.class.desiredAssertionStatus();
  private final Provider<CardModule.AnalyticsTracker2> trackerProvider;


  @Override public final PayLaterFlags.ExperimentFlag get() {
    return new PayLaterFlags.ExperimentFlag(trackerProvider.get());
  }

  private ExperimentFlagFactory(Provider<CardModule.AnalyticsTracker2> provider) {
    if(!assertionsDisabled && provider == null) {
      throw new AssertionError();
    } else {
      this.trackerProvider = provider;
    }
  }

  public static Factory<PayLaterFlags.ExperimentFlag> create(Provider<CardModule.AnalyticsTracker2> provider) {
    return new ExperimentFlagFactory(provider);
  }
}
