/*
 * Callbacks reporting how an address step ended: cancelled, dismissed, or with a selected or
 * updated AddressViewModel.
 */
package app.core;

import com.obvaria.gopay.kyc.address.model.AddressViewModel;

public interface AddressListener {
  void onAddressCancelled();
  void onAddressDismissed();
  void onAddressSelected(AddressViewModel model);
  void onAddressUpdated(AddressViewModel model);
}
