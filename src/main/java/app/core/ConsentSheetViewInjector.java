/*
 * Dagger members injector that fills a PayLaterConsentSheetView's consentSheetEventTracker and sdk
 * fields from two providers.
 */
package app.core;

import com.obvaria.gofinance.sdk.components.views.PayLaterConsentSheetView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConsentSheetViewInjector implements MembersInjector {

  private static boolean assertionsDisabled = !ConsentSheetViewInjector.class.desiredAssertionStatus();
  private final Provider<ConsentSheetEventTracker> eventTrackerProvider;
  private final Provider<ConsentSheetSdk> sdkProvider;


  @Override public final void injectMembers(Object instance) {
    // The cast comes before the null check, so a non-view object fails with ClassCastException,
    // while null reaches the explicit NullPointerException.
    PayLaterConsentSheetView view = (PayLaterConsentSheetView)instance;
    if(view == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      // Both providers are queried again on every injection, so whether views share instances
      // depends on the providers.
      view.consentSheetEventTracker = this.eventTrackerProvider.get();
      view.sdk = this.sdkProvider.get();
    }
  }

  private ConsentSheetViewInjector(Provider<ConsentSheetEventTracker> eventTracker, Provider<ConsentSheetSdk> sdk) {
    // Null providers are rejected only when assertions are enabled; otherwise they are stored and
    // the failure surfaces in injectMembers.
    if(!assertionsDisabled && eventTracker == null) {
      throw new AssertionError();
    } else {
      this.eventTrackerProvider = eventTracker;
      if(!assertionsDisabled && sdk == null) {
        throw new AssertionError();
      } else {
        this.sdkProvider = sdk;
      }
    }
  }

  public static MembersInjector<PayLaterConsentSheetView> create(Provider<ConsentSheetEventTracker> eventTracker, Provider<ConsentSheetSdk> sdk) {
    return new ConsentSheetViewInjector(eventTracker, sdk);
  }
}
