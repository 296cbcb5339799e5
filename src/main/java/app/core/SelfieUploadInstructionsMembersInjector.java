/*
 * Members injector for the selfie upload instructions fragment. Each injectMembers call copies one
 * get() result from the preferences provider and one from the event-bus provider into the
 * fragment's fields.
 */
package app.core;

import com.obvaria.gopay.kyc.onboarding.selfie.SelfieUploadInstructionsFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SelfieUploadInstructionsMembersInjector implements MembersInjector<SelfieUploadInstructionsFragment> {
  private final Provider<KycUploadProgressStore> preferencesProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * The constructor is private, so the static create factory is the only way to build an instance.
   */
  private SelfieUploadInstructionsMembersInjector(
      Provider<KycUploadProgressStore> preferencesProvider, Provider<EventBus> eventBusProvider) {  
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public void injectMembers(SelfieUploadInstructionsFragment instance) {  
    // Null targets are refused with NullPointerException before either provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferences = preferencesProvider.get();
    instance.eventBus = eventBusProvider.get();
  }

  public static MembersInjector<SelfieUploadInstructionsFragment> create(
      Provider<KycUploadProgressStore> preferencesProvider, Provider<EventBus> eventBusProvider) {  
    return new SelfieUploadInstructionsMembersInjector(preferencesProvider, eventBusProvider);
  }
}
