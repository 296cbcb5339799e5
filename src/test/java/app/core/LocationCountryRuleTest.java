package app.core;

import android.location.Location;

import com.obvaria.location.country.Country;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** The country that the location store keeps for the first saved location. */
@RunWith(RobolectricTestRunner.class)
public class LocationCountryRuleTest {
    @Test
    public void aFirstLocationInSingaporeStoresSingapore() {
        Location singapore = new Location("GPS");
        singapore.setLatitude(1.2903);
        singapore.setLongitude(103.8519);
        LocationStore2 store = new LocationStore2(RuntimeEnvironment.getApplication());
        store.setLocation(singapore);
        assertEquals(Country.SG, store.getCountry());
    }
}
