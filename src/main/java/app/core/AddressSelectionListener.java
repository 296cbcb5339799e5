/*
 * Callback that hands one chosen AddressViewModel to its implementer.
 */
package app.core;

import com.obvaria.gopay.kyc.address.model.AddressViewModel;

public interface AddressSelectionListener {
    void onAddressSelected(AddressViewModel addressViewModel);
}
