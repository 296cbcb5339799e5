/*
 * Dagger factory that builds a PayLaterFlags.PayLaterEligibility from a repository provider and a
 * tracker provider.
 */
package app.core;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PairModelFactory implements Factory<PayLaterFlags.PayLaterEligibility> {

  private static boolean assertionsDisabled = !PairModelFactory.class.desiredAssertionStatus();
  private final Provider<PayLaterRepository> repositoryProvider;
  private final Provider<CardModule.AnalyticsTracker2> trackerProvider;


  @Override public final PayLaterFlags.PayLaterEligibility get() {
    // Builds a new instance on every call, repository first and tracker second, each taken fresh
    // from its provider.
    return new PayLaterFlags.PayLaterEligibility(this.repositoryProvider.get(), this.trackerProvider.get());
  }

  private PairModelFactory(Provider<PayLaterRepository> repository, Provider<CardModule.AnalyticsTracker2> tracker) {
    // Null providers are rejected only when assertions are enabled; otherwise they are stored and
    // fail later in get.
    if(!assertionsDisabled && repository == null) {
      throw new AssertionError();
    } else {
      this.repositoryProvider = repository;
      if(!assertionsDisabled && tracker == null) {
        throw new AssertionError();
      } else {
        this.trackerProvider = tracker;
      }
    }
  }

  public static Factory<PayLaterFlags.PayLaterEligibility> create(Provider<PayLaterRepository> repository, Provider<CardModule.AnalyticsTracker2> tracker) {
    return new PairModelFactory(repository, tracker);
  }
}
