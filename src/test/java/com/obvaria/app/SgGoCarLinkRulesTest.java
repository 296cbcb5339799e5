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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

/**
 * The rules by which the legacy gojek://sggocar link's parameters become the transport screen's extras
 * (SgDeeplinkDispatcher.handleServiceDeeplinkSgGoCar): a place needs both its parts, the product picks the
 * service type, and the source falls back to client_id, then to "No Source".
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SgGoCarLinkRulesTest {

    private static Intent open(String... keyValues) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < keyValues.length; i += 2) bundle.putString(keyValues[i], keyValues[i + 1]);
        return SgDeeplinkDispatcher.handleServiceDeeplinkSgGoCar(RuntimeEnvironment.getApplication(), bundle);
    }

    @Test
    public void aPlaceIsTakenOnlyWithBothItsCoordinatesAndANameOnlyWithItsAddress() {
        Intent intent = open("pickup_latitude", "1.3", "dropoff_latitude", "1.35", "dropoff_longitude", "103.99",
                "pickup_title", "Home", "dropoff_title", "Changi", "dropoff_formatted_address", "Airport Blvd");
        assertFalse(intent.hasExtra("pickup_lat_lng"));
        assertEquals(new LatLng(1.35, 103.99), intent.getParcelableExtra("destination_lat_lng"));
        assertNull(intent.getStringExtra("pickup_name"));
        assertEquals("Changi", intent.getStringExtra("destination_name"));
    }

    @Test
    public void aPlaceWhoseCoordinatesAreNotNumbersIsLeftOut() {
        Intent intent = open("pickup_latitude", "north", "pickup_longitude", "103.85", "dropoff_latitude", "1.35", "dropoff_longitude", "103.99");
        assertFalse(intent.hasExtra("pickup_lat_lng"));
        assertEquals(new LatLng(1.35, 103.99), intent.getParcelableExtra("destination_lat_lng"));
    }

    @Test
    public void gocarOrNoProductIsServiceType50AndAnyOtherProductIsRejected() {
        assertEquals(50, open("product_id", "gocar").getIntExtra("service_type", 0));
        assertEquals(50, open().getIntExtra("service_type", 0));
        try {
            open("product_id", "gobike");
            fail("a product other than gocar has no service type");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void sourceWinsOverClientIdAndNeitherGivesNoSource() {
        assertEquals("web", open("source", "web", "client_id", "partner").getStringExtra("source"));
        assertEquals("No Source", open("source", "").getStringExtra("source"));
        assertEquals("No Source", open("order_number", "RB-1").getStringExtra("source"));
        assertEquals("RB-1", open("order_number", "RB-1").getStringExtra("order_number"));
    }
}
