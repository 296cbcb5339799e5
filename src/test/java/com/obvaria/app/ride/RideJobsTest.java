package com.obvaria.app.ride;

import android.content.Intent;

import com.google.android.gms.maps.model.LatLng;
import com.obrivia.jobs.SignedInLink;
import com.obrivia.stubserver.LocalServer;
import com.obrivia.stubserver.StandInServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** Ride jobs reached from the program's start (the manifest's ObriviaApp, signed in). */
@RunWith(RobolectricTestRunner.class)
public class RideJobsTest {
    static LocalServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.create();
        server.start();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
    }

    @Test
    public void carLinkOpensTheRideScreenForACarWithTheDestination() throws Exception {
        SignedInLink.signIn(false);
        Intent ride = SignedInLink.open("gojek://gocar?dropoff_latitude=-6.2&dropoff_longitude=106.8"
                + "&dropoff_title=Monas&dropoff_formatted_address=Gambir");

        assertEquals(RideActivity.class.getName(), ride.getComponent().getClassName());
        assertEquals(24, ride.getIntExtra("service_type", 0));
        assertEquals(new LatLng(-6.2, 106.8), ride.getParcelableExtra("destination_lat_lng"));
        assertEquals("Monas", ride.getStringExtra("destination_name"));
    }
}
