/*
 * Getters and setters for a country and a location, kept independently of each other.
 */
package app.core;

import android.location.Location;

import com.obvaria.location.country.Country;

public interface LocationPreferences {
    Country getCountry();

    Location getLocation();

    void setCountry(Country country);

    void setLocation(Location location);
}
