/*
 * Dagger members injector that sets the eventBus field of a terms and conditions activity from a
 * single EventBus provider. It throws a NullPointerException for a null activity.
 */
package app.core;

import com.obvaria.gopay.tnc.v2.TermsConditionActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class TermsConditionActivityMembersInjector implements MembersInjector<TermsConditionActivity> {
  // True when assertions are disabled for this class.
  private static boolean assertionsDisabled = !TermsConditionActivityMembersInjector.class.desiredAssertionStatus();
  private final Provider<EventBus> eventBusProvider;

  @Override
  public final void injectMembers(TermsConditionActivity termsConditionActivity) {
    if (termsConditionActivity != null) {
      // Each injection calls get() anew, so the activity receives whatever instance the provider's
      // scope yields.
      termsConditionActivity.eventBus = this.eventBusProvider.get();
      return;
    }
    throw new NullPointerException("Cannot inject members into a null reference");
  }

  public static MembersInjector<TermsConditionActivity> create(Provider<EventBus> provider) {
    return new TermsConditionActivityMembersInjector(provider);
  }

  private TermsConditionActivityMembersInjector(Provider<EventBus> provider) {
    // The null check applies only with assertions enabled; otherwise a null provider is kept.
    if (assertionsDisabled || provider != null) {
      this.eventBusProvider = provider;
    } else {
      throw new AssertionError();
    }
  }
}
