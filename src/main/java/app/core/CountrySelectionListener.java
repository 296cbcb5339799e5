/*
 * Callback receiving the country a user picked.
 */
package app.core;

import com.obvaria.app.authui.profile.countrypicker.model.Country;

public interface CountrySelectionListener {
    void onCountrySelected(Country country);
}
