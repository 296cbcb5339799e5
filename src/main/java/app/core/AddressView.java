/*
 * View contract for showing or clearing an address, a message or an empty state, and a labelled
 * detail or entry at a given position.
 */
package app.core;

import com.obvaria.gopay.kyc.address.model.AddressViewModel;

public interface AddressView {
    void showAddress(AddressViewModel addressViewModel);

    void showMessage(String message);

    void showAddressDetails(String label, String value, int position, AddressViewModel addressViewModel);

    void showEmptyState();

    void clearAddress();

    void showAddressEntry(String label, int position, AddressViewModel addressViewModel);
}
