package com.obvaria.app.kilatrewrite.deeplinks;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** How a send link's parameters become the send screen's extras: each pair kept only whole, bad numbers dropped. */
@RunWith(RobolectricTestRunner.class)
public class SendDeeplinkExtrasTest {

    private static Intent send(String... keysAndValues) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            bundle.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        return SendRewriteDeeplinkDispatcher.registerDefaultDeepLink(RuntimeEnvironment.getApplication(), bundle);
    }

    @Test
    public void aLoneCoordinateIsDropped() {
        Intent send = send("destinationLat", "-6.2", "pickupLng", "106.8");
        assertFalse(send.hasExtra("destination_lat_lng"));
        assertFalse(send.hasExtra("pickup_lat_lng"));
    }

    @Test
    public void aBadPickupNumberKeepsTheDestinationAlreadyTaken() {
        Intent send = send("destinationLat", "-6.2", "destinationLng", "106.8", "pickupLat", "south", "pickupLng", "106.7");
        assertEquals(new LatLng(-6.2, 106.8), send.getParcelableExtra("destination_lat_lng"));
        assertFalse(send.hasExtra("pickup_lat_lng"));
    }

    @Test
    public void namesAndContactsAreTakenOnlyAsPairs() {
        Intent send = send("pickup_name", "Home", "pickup_address", "Kemang", "destination_name", "Monas",
                "pickup_contact_name", "Rina", "pickup_contact_phone_number", "08111",
                "destination_contact_phone_number", "08222");
        assertEquals("Home", send.getStringExtra("pickup_name"));
        assertEquals("Kemang", send.getStringExtra("pickup_address"));
        assertFalse(send.hasExtra("destination_name"));
        assertEquals("Rina", send.getStringExtra("pickup_contact_name"));
        assertEquals("08111", send.getStringExtra("pickup_contact_phone_number"));
        assertFalse(send.hasExtra("destination_contact_phone_number"));
    }
}
