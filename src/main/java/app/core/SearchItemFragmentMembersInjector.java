/*
 * Members injector that sets the search item fragment's userservice field from a single provider
 * and is built only through the static create factory.
 */
package app.core;

import com.obvaria.gopay.kyc.searchItem.SearchItemFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchItemFragmentMembersInjector implements MembersInjector<SearchItemFragment> {
  private final Provider<LanguageResolver> userServiceProvider;

  private SearchItemFragmentMembersInjector(Provider<LanguageResolver> userServiceProvider) {  
    assert userServiceProvider != null;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public void injectMembers(SearchItemFragment instance) {  
    // A null fragment is rejected with NullPointerException before the provider's get() is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userservice = userServiceProvider.get();
  }

  public static MembersInjector<SearchItemFragment> create(Provider<LanguageResolver> userServiceProvider) {  
    return new SearchItemFragmentMembersInjector(userServiceProvider);
  }
}
