/*
 * View-side callbacks a country picker presenter calls to toggle progress and show the full list,
 * search results or the chosen country.
 */
package app.core;

import com.obvaria.app.authui.profile.countrypicker.model.Country;

import java.util.List;

public interface CountryPickerCallbacks {
    void hideProgress();

    void showCountries(List<Country> list);

    void showProgress();

    void showSearchResults(List<CountryItem> list);

    void showSelectedCountry(Country country);
}
