/*
 * Forwards a tap on a country row to the picker callbacks, passing the country captured at
 * construction; CountryRenderer creates one of these for each row it binds.
 */
package app.core;

import android.view.View;

import com.obvaria.app.authui.profile.countrypicker.model.Country;

final class CountryClickListener implements View.OnClickListener {
   private Country country;
   private CountryPickerCallbacks callback;

   @Override
   public final void onClick(View view) {
      this.callback.showSelectedCountry(this.country);
   }

   CountryClickListener(Country country, CountryPickerCallbacks callback) {
      this.country = country;
      this.callback = callback;
   }
}
