/*
 * Write side of stored location data; country and location are set separately.
 */
package app.core;

import android.location.Location;

import com.obvaria.location.country.Country;

public interface LocationCacheWriter {
    void setCountry(Country country);

    void setLocation(Location location);
}
