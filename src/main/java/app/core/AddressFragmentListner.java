package app.core;

import com.obvaria.gopay.kyc.address.model.AddressViewModel;

/**
 * Host of the KYC address form: the form reports taps on its province and city fields, the submit
 * and its own resume.
 */
public interface AddressFragmentListner {
    void onProvinceClick(AddressViewModel viewModel);

    void onCityClick(AddressViewModel viewModel);

    void onSubmitAddress();

    void onAddressResumed();
}
