package com.obvaria.app;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Legacy SG deeplinks: gojek://sggocar opens the transport screen for GoCar with the link's pickup/drop-off, and its sharetrip link opens the shared trip. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LegacySgDeeplinksTest {
    @Test
    public void sgGoCarLinkCarriesTheTripIntoTheTransportScreen() {
        Application app = RuntimeEnvironment.getApplication();
        Bundle link = new Bundle();
        link.putString("pickup_latitude", "1.30");
        link.putString("pickup_longitude", "103.85");
        link.putString("dropoff_latitude", "1.35");
        link.putString("dropoff_longitude", "103.99");
        link.putString("dropoff_title", "Changi");
        link.putString("dropoff_formatted_address", "Airport Blvd");
        link.putString("client_id", "partner-app");
        Intent ride = SgDeeplinkDispatcher.handleServiceDeeplinkSgGoCar(app, link);
        assertEquals("GO_JEK_TRANSPORT", ride.getAction());
        assertEquals(app.getPackageName(), ride.getPackage());
        assertEquals("gojek://sggocar", ride.getStringExtra("redirection_deeplink"));
        assertEquals(new LatLng(1.30, 103.85), ride.getParcelableExtra("pickup_lat_lng"));
        assertEquals(new LatLng(1.35, 103.99), ride.getParcelableExtra("destination_lat_lng"));
        assertEquals("Changi", ride.getStringExtra("destination_name"));
        assertEquals("Airport Blvd", ride.getStringExtra("destination_address"));
        assertEquals(50, ride.getIntExtra("service_type", 0));
        assertEquals("partner-app", ride.getStringExtra("source"));

        Bundle share = new Bundle();
        share.putString("order_number", "RB-77");
        Intent trip = SgDeeplinkDispatcher.registerShareTripDeeplink(app, share);
        assertEquals("GO_JEK_TRANSPORT", trip.getAction());
        assertEquals("RB-77", trip.getStringExtra("order_number"));
        assertTrue(trip.getBooleanExtra("sharetrip", false));
    }
}
