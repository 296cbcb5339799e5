package app.core;

import com.obvaria.gopay.kyc.address.model.AddressViewModel;

/**
 * The KYC upload screen as its instruction, search and address steps drive it: toolbar titles,
 * upload progress, rejection reasons and the address search pages.
 */
public interface KycActionListener extends ActionListener2 {
    void animateUploadProgress(int progress);

    void showLoadingTitle();

    void showSecondTitle();

    void showCloseTitle();

    void showThirdTitle();

    void showTitle(String title);

    void showCurrentResidenceTitle();

    void refresh();

    void finishCancelled();

    String getCurrentIdRejectionReason();

    void hideEmpty();

    void showEmptyState();

    void onSearchItemSelected(String searchItem, int mode, AddressViewModel addressViewModel);

    void showAddressDetails(String selectedProvince, int mode, AddressViewModel viewModel);

    void onAddressPicked(String city, String province, int mode, AddressViewModel addressViewModel);

    void saveSecondField(String city, String province);

    void saveNationality(String value);

    void popProvinceFragmentByTag();

    void showAddress(AddressViewModel address);

    void showChangeProvinceSearch(AddressViewModel value);

    void showChangeCitySearch(AddressViewModel viewModel);

    void showCitySearch(AddressViewModel viewModel);
}
