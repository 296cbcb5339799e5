package com.obvaria.app.ride.deeplinks;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

/** How a ride link's parameters become the ride screen's extras: pairs kept whole, product and source chosen. */
@RunWith(RobolectricTestRunner.class)
public class TransportDeeplinkExtrasTest {

    private static Bundle params(String... keysAndValues) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            bundle.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        return bundle;
    }

    private static Intent bike(Bundle bundle) {
        return TransportRewriteDeeplinkDispatcher.registerServiceDeepLinkForBike(RuntimeEnvironment.getApplication(), bundle);
    }

    @Test
    public void aPlaceIsTakenOnlyWithBothCoordinatesAndANameOnlyWithItsAddress() {
        Intent ride = bike(params("pickup_latitude", "-6.1", "pickup_longitude", "106.7", "pickup_title", "Home",
                "dropoff_latitude", "-6.2", "dropoff_title", "Monas"));
        assertEquals(new LatLng(-6.1, 106.7), ride.getParcelableExtra("pickup_lat_lng"));
        assertFalse(ride.hasExtra("destination_lat_lng"));
        assertFalse(ride.hasExtra("pickup_name"));
        assertFalse(ride.hasExtra("destination_name"));
        Intent named = bike(params("pickup_title", "Home", "pickup_formatted_address", "Kemang"));
        assertEquals("Home", named.getStringExtra("pickup_name"));
        assertEquals("Kemang", named.getStringExtra("pickup_address"));
    }

    @Test
    public void productIdChoosesTheServiceAndAnUnknownProductIsRefused() {
        assertEquals(1, bike(params()).getIntExtra("service_type", 0));
        assertEquals(43, bike(params("product_id", "carxtra")).getIntExtra("service_type", 0));
        assertEquals(19, bike(params("product_id", "bluebird")).getIntExtra("service_type", 0));
        assertEquals(1, TransportRewriteDeeplinkDispatcher.registerServiceDeepLinkForCar(RuntimeEnvironment.getApplication(),
                params("product_id", "bike")).getIntExtra("service_type", 0));
        try {
            bike(params("product_id", "boat"));
            fail("an unknown product_id has no service type");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void sourceFallsBackToClientIdThenToNoSource() {
        assertEquals("promo", bike(params("source", "promo", "client_id", "partner")).getStringExtra("source"));
        assertEquals("partner", bike(params("client_id", "partner")).getStringExtra("source"));
        assertEquals("No Source", bike(params("source", "", "client_id", "partner")).getStringExtra("source"));
        assertEquals("No Source", bike(params()).getStringExtra("source"));
    }

    @Test
    public void geoLinkTakesItsPlaceFromTheQueryWhenThePathHasNone() {
        Intent geo = TransportRewriteDeeplinkDispatcher.registerGeoDeepLink(RuntimeEnvironment.getApplication(),
                params("location", "", "q", "-6.2,106.8"));
        assertEquals(new LatLng(-6.2, 106.8), geo.getParcelableExtra("destination_lat_lng"));
        assertNull(TransportRewriteDeeplinkDispatcher.registerGeoDeepLink(RuntimeEnvironment.getApplication(), params())
                .getParcelableExtra("destination_lat_lng"));
    }
}
