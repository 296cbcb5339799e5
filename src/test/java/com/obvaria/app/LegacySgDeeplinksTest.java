package com.obvaria.app;

import android.content.Intent;

import com.google.android.gms.maps.model.LatLng;
import com.obrivia.jobs.SignedInLink;
import com.obvaria.app.ride.RideActivity;

import com.obrivia.jobs.StandInServerRule;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Legacy SG deeplinks from the program's start (the manifest's ObriviaApp, signed in): gojek://sggocar opens the
 * transport screen for GoCar with the link's pickup/drop-off, and its sharetrip link opens the shared trip;
 * gojek://settings and gojek://gocore/settings give the transport action the settings link (README: Settings).
 */
@RunWith(RobolectricTestRunner.class)
public class LegacySgDeeplinksTest {
    @ClassRule
    public static final StandInServerRule server = new StandInServerRule();

    @Test
    public void sgGoCarLinkCarriesTheTripIntoTheTransportScreen() throws Exception {
        SignedInLink.signIn(false);
        Intent ride = SignedInLink.open("gojek://sggocar?pickup_latitude=1.30&pickup_longitude=103.85"
                + "&dropoff_latitude=1.35&dropoff_longitude=103.99&dropoff_title=Changi"
                + "&dropoff_formatted_address=Airport%20Blvd&client_id=partner-app");
        assertEquals(RideActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(ride, 0).activityInfo.name);
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), ride.getPackage());
        assertEquals("gojek://sggocar", ride.getStringExtra("redirection_deeplink"));
        assertEquals(new LatLng(1.30, 103.85), ride.getParcelableExtra("pickup_lat_lng"));
        assertEquals(new LatLng(1.35, 103.99), ride.getParcelableExtra("destination_lat_lng"));
        assertEquals("Changi", ride.getStringExtra("destination_name"));
        assertEquals("Airport Blvd", ride.getStringExtra("destination_address"));
        assertEquals(50, ride.getIntExtra("service_type", 0));
        assertEquals("partner-app", ride.getStringExtra("source"));

        Intent trip = SignedInLink.open("gojek://sggocar/sharetrip?order_number=RB-77");
        assertEquals("GO_JEK_TRANSPORT", trip.getAction());
        assertEquals("RB-77", trip.getStringExtra("order_number"));
        assertTrue(trip.getBooleanExtra("sharetrip", false));
    }

    @Test
    public void settingsLinksGiveTheTransportActionTheSettingsLink() throws Exception {
        SignedInLink.signIn(false);
        for (String link : new String[]{"gojek://settings", "gojek://gocore/settings"}) {
            Intent transport = SignedInLink.open(link);
            assertEquals("GO_JEK_TRANSPORT", transport.getAction());
            assertEquals("gojek://settings", transport.getStringExtra("redirection_deeplink"));
        }
    }
}
