/*
 * Fills the preferences field of an AddressFragment for Dagger: create wraps a
 * KycUploadProgressStore provider, and each injectMembers call casts the instance and assigns the
 * provider's current value.
 */
package app.core;

import com.obvaria.gopay.kyc.address.AddressFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressFragmentInjector implements MembersInjector {
  private final Provider<KycUploadProgressStore> preferencesProvider;

  @Override
  public final void injectMembers(Object instance) {
    // A null instance passes this cast and is rejected by the check below; an object of any other
    // type fails here with ClassCastException.
    AddressFragment addressFragment = (AddressFragment) instance;
    if (addressFragment == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    addressFragment.preferences = preferencesProvider.get();
  }

  private AddressFragmentInjector(Provider<KycUploadProgressStore> preferencesProvider) {
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<AddressFragment> create(
      Provider<KycUploadProgressStore> preferencesProvider) {
    return new AddressFragmentInjector(preferencesProvider);
  }
}
