package app.core;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExperimentSwitchFactory implements Factory<VoiceRecognizer.ExperimentSwitch> {

  private static boolean assertionsDisabled = !ExperimentSwitchFactory.class.desiredAssertionStatus();
  private final Provider<CardModule.AnalyticsTracker2> trackerProvider;


  @Override public final VoiceRecognizer.ExperimentSwitch get() {
    return new VoiceRecognizer.ExperimentSwitch(trackerProvider.get());
  }

  private ExperimentSwitchFactory(Provider<CardModule.AnalyticsTracker2> provider) {
    if(!assertionsDisabled && provider == null) {
      throw new AssertionError();
    } else {
      this.trackerProvider = provider;
    }
  }

  public static Factory<VoiceRecognizer.ExperimentSwitch> create(Provider<CardModule.AnalyticsTracker2> provider) {
    return new ExperimentSwitchFactory(provider);
  }
}
