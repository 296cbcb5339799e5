package com.obvaria.app.ride;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.obrivia.app.R;
import com.obrivia.jobs.SignedInLink;

import com.obrivia.jobs.StandInServerRule;
import com.obvaria.app.kilatrewrite.AppTypeGetterKt;
import com.obvaria.app.ride.api.OrderHistoryResponse;
import com.obvaria.app.ride.api.OrderStatusResponse;
import com.obvaria.app.ride.api.RideAPI;
import com.obvaria.orders.ui.tab.BookingListResponse;
import app.core.FindingDriverCard;
import app.core.ConfirmFlow;
import app.core.PickupLocation;
import app.core.RidePreference;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import rx.Observable;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Ride jobs reached from the program's start (the manifest's ObriviaApp, signed in). */
@RunWith(RobolectricTestRunner.class)
public class RideJobsTest {
    @ClassRule
    public static final StandInServerRule server = new StandInServerRule();

    /**
     * The car link opens the ride screen for a car with its destination; given both places, its estimate card shows them
     * while it asks for the fare, and the request failing (README), turns to its error row with the retry button. Each
     * link family (gojek://, obrivia://, get://win) opens the screen for its own vehicle; a product_id overrides it.
     */
    @Test
    public void rideLinksPickTheirServiceTypeAndDestination() throws Exception {
        SignedInLink.signIn(false);
        Intent ride = SignedInLink.open("gojek://gocar?dropoff_latitude=-6.2&dropoff_longitude=106.8"
                + "&dropoff_title=Monas&dropoff_formatted_address=Gambir"
                + "&pickup_latitude=-6.1&pickup_longitude=106.7&pickup_title=Home&pickup_formatted_address=Kemang");
        assertEquals(RideActivity.class.getName(), ride.getComponent().getClassName());
        assertEquals(24, ride.getIntExtra("service_type", 0));
        assertEquals(new LatLng(-6.2, 106.8), ride.getParcelableExtra("destination_lat_lng"));
        assertEquals("Monas", ride.getStringExtra("destination_name"));
        // The fare request runs on the test thread as the screen starts; its failure waits on the main looper.
        RxJavaHooks.setOnIOScheduler(io -> Schedulers.immediate());
        RideActivity screen = Robolectric.buildActivity(RideActivity.class, ride).setup().get();
        RxJavaHooks.setOnIOScheduler(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Monas", ((TextView) screen.findViewById(R.id.tv_destination_name)).getText().toString());
        assertEquals("Home", ((TextView) screen.findViewById(R.id.tv_pickup_name)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_price_error_layout).getVisibility());
        assertTrue(screen.findViewById(R.id.btn_retry).isEnabled());
        assertEquals(1, SignedInLink.open("gojek://goride").getIntExtra("service_type", 0));
        assertEquals(19, SignedInLink.open("gojek://gobluebird").getIntExtra("service_type", 0));
        assertEquals(43, SignedInLink.open("gojek://goride/gocarxtra").getIntExtra("service_type", 0));
        assertEquals(24, SignedInLink.open("get://win?product_id=car").getIntExtra("service_type", 0));
        assertEquals(24, SignedInLink.open("geo://-6.2,106.8").getIntExtra("service_type", 0));
        for (String bike : new String[] {"gojek://goride/goride", "obrivia://gobike", "obrivia://gobike/gobike", "get://win", "get://win/win"}) {
            assertEquals(bike, 1, SignedInLink.open(bike).getIntExtra("service_type", 0));
        }
        assertEquals(24, SignedInLink.open("obrivia://gocar").getIntExtra("service_type", 0));
    }

    /**
     * The safety toolkit's way in: a shared-trip link of each family opens the ride screen for the order, which restores the order
     * (and opens the safety screen for an assigned driver) once the map is ready. The order's request fails before
     * it is sent (README), so the screen reports the order not found and closes.
     */
    @Test
    public void shareTripLinkOpensTheRideScreenForTheOrder() throws Exception {
        SignedInLink.signIn(false);
        Intent ride = SignedInLink.open("gojek://goride/sharetrip?order_number=R-1");
        assertEquals("R-1", ride.getStringExtra("order_number"));
        assertTrue(ride.getBooleanExtra("sharetrip", false));
        for (String link : new String[] {"gojek://gocar/sharetrip", "gojek://gobluebird/sharetrip", "obrivia://gobike/sharetrip", "get://win/sharetrip"}) {
            Intent trip = SignedInLink.open(link + "?order_number=R-2");
            assertEquals(link, RideActivity.class.getName(), trip.getComponent().getClassName());
            assertEquals(link, "R-2", trip.getStringExtra("order_number"));
            assertTrue(link, trip.getBooleanExtra("sharetrip", false));
        }

        // The request runs on the test thread as the screen starts; its answer waits on the main looper.
        RxJavaHooks.setOnIOScheduler(io -> Schedulers.immediate());
        RideActivity screen = Robolectric.buildActivity(RideActivity.class, ride).setup().get();
        RxJavaHooks.setOnIOScheduler(null);
        assertNotNull(screen.getSupportFragmentManager().findFragmentById(R.id.map));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(screen.getString(R.string.driver_not_found), ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    /** The vehicle picker (change vehicle on the estimate card) shows its rows over the ride screen; closing it, or Back, ends the flow. */
    @Test
    public void vehiclePickerShowsOverTheRideScreenAndClosesItsFlow() throws Exception {
        SignedInLink.signIn(false);
        RxJavaHooks.setOnIOScheduler(io -> Schedulers.immediate());
        RideActivity screen = Robolectric.buildActivity(RideActivity.class, SignedInLink.open("gojek://gocar")).setup().get();
        RxJavaHooks.setOnIOScheduler(null);
        shadowOf(Looper.getMainLooper()).idle();
        List<String> heard = new ArrayList<>();
        ConfirmFlow flow = new ConfirmFlow(screen, AppTypeGetterKt.getAppType(screen.getApplication()), screen.getRideAPI(), RidePreference.getInstance(),
                new PickupLocation("Kemang", "Home", new LatLng(-6.1, 106.7), null, null, null), 24, new CompositeSubscription(),
                new ConfirmFlow.Callbacks() {
                    public void onDismissed() { heard.add("dismissed"); }
                    public void onNoServiceTypesAvailable() { heard.add("none"); }
                    public void onServiceTypeSelected(int serviceType) { heard.add("type " + serviceType); }
                });
        flow.showServiceTypeDialog(Arrays.asList(1, 43));
        shadowOf(Looper.getMainLooper()).idle();
        View list = screen.findViewById(R.id.rv_service_type);
        assertNotNull(list);
        ((View) list.getParent().getParent().getParent()).findViewById(R.id.iv_dialog_dismiss).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Arrays.asList("dismissed"), heard);
        assertNull(screen.findViewById(R.id.rv_service_type));
        flow.showServiceTypeDialog(Arrays.asList(1, 43)); // Back on the ride screen dismisses the open picker too
        shadowOf(Looper.getMainLooper()).idle();
        flow.dismissAll();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Arrays.asList("dismissed", "dismissed"), heard);
        assertNull(screen.findViewById(R.id.rv_service_type));
    }

    /** On the ride screen, the ongoing ride in the order history is found, and its status asked, behind an order of another service. */
    @Test
    public void ongoingRideBehindAnotherOrderIsFound() throws Exception {
        SignedInLink.signIn(false);
        RxJavaHooks.setOnIOScheduler(io -> Schedulers.immediate());
        List<String> heard = new ArrayList<>();
        try {
            RideActivity screen = Robolectric.buildActivity(RideActivity.class, SignedInLink.open("obrivia://gocar")).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            Gson gson = new Gson();
            RideAPI api = (RideAPI) Proxy.newProxyInstance(RideAPI.class.getClassLoader(), new Class<?>[] {RideAPI.class}, (proxy, method, args) ->
                    method.getName().equals("getActiveBookings") ? Observable.just(gson.fromJson("{}", BookingListResponse.class))
                    : method.getName().equals("getOrderHistory") ? Observable.just(Arrays.asList(
                            gson.fromJson("{orderNo:F-1,serviceType:5,statusBooking:1}", OrderHistoryResponse.class),
                            gson.fromJson("{orderNo:R-9,serviceType:50,statusBooking:1}", OrderHistoryResponse.class)))
                    : Observable.empty().doOnSubscribe(() -> heard.add(method.getName() + " " + args[0])));
            new FindingDriverCard(screen, api, ReflectionHelpers.getField(ReflectionHelpers.getField(screen, "googleMapManager"), "bottomSheetController"),
                    new FindingDriverCard.FindingDriverCallbacks() {
                        public void onNoOrder() { heard.add("no order"); }
                        public void onOrderStatus(OrderStatusResponse response) { heard.add("status"); }
                    }).checkActiveBooking();
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            RxJavaHooks.setOnIOScheduler(null);
        }
        assertEquals(Arrays.asList("getOrderStatus R-9"), heard);
    }
}
