package com.obvaria.app.kilatrewrite;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.ImageViewCompat;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.obvaria.app.kilatrewrite.api.FareResponse;
import com.obvaria.app.kilatrewrite.fare_flow.PaymentSelectionAdapter;
import com.obvaria.app.kilatrewrite.fare_flow.PaymentTypeViewHolder;
import com.obvaria.app.kilatrewrite.utils.PriceFormatter;
import com.obrivia.jobs.SignedInLink;

import com.obrivia.jobs.StandInServerRule;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import rx.plugins.RxJavaHooks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Send jobs reached from the program's start (the manifest's ObriviaApp, signed in). */
@RunWith(RobolectricTestRunner.class)
public class SendJobsTest {
    @ClassRule
    public static final StandInServerRule server = new StandInServerRule();

    /**
     * The plain link opens an instant send at the place it names, and still opens when a coordinate is not a number;
     * the same-day link opens a same-day send on its order.
     */
    @Test
    public void sendLinksCarryTheirDeliveryTypeAndPlaces() throws Exception {
        SignedInLink.signIn(false);
        Intent send = SignedInLink.open("gojek://gosend?pickupLat=-6.2&pickupLng=106.8");
        assertEquals(DeliveryType.INSTANT, send.getSerializableExtra("delivery_type"));
        assertEquals(new LatLng(-6.2, 106.8), send.getParcelableExtra("pickup_lat_lng"));

        Intent malformed = SignedInLink.open("get://delivery?destinationLat=north&destinationLng=106.8");
        assertEquals(SendActivity.class.getName(), malformed.getComponent().getClassName());
        assertNull(malformed.getParcelableExtra("destination_lat_lng"));

        Intent sameDay = SignedInLink.open("gojek://gosend/sameday?order_id=S-8");
        assertEquals(DeliveryType.SAMEDAY, sameDay.getSerializableExtra("delivery_type"));
        assertEquals("S-8", sameDay.getStringExtra("order_number"));
    }

    /**
     * The send screen asks for the order's status once its map is ready; the request fails (README), so the
     * screen reports it and closes.
     */
    @Test
    public void instantSendLinkOpensTheSendScreenOnItsOrder() throws Exception {
        SignedInLink.signIn(false);
        Intent send = SignedInLink.open("gojek://gosend/instant?order_id=S-7");

        assertEquals(SendActivity.class.getName(), send.getComponent().getClassName());
        assertEquals("S-7", send.getStringExtra("order_number"));

        // The request runs on an io thread (the Retrofit adapter took its scheduler at the start); once every action
        // scheduled there is done, its answer waits on the main looper.
        AtomicInteger running = new AtomicInteger();
        RxJavaHooks.setOnScheduleAction(action -> {
            running.incrementAndGet();
            return () -> { try { action.call(); } finally { running.decrementAndGet(); } };
        });
        SendActivity screen = Robolectric.buildActivity(SendActivity.class, send).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (long end = System.nanoTime() + 20_000_000_000L; running.get() > 0 && System.nanoTime() < end; ) Thread.sleep(10);
        RxJavaHooks.setOnScheduleAction(null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(screen.getString(R.string.send_rewrite_toast_finding_order_failed), ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    /** A same-day payment list's GoPay row, bound to the holder of the greyed cash row, is enabled and untinted again. */
    @Test
    public void sameDayGoPayRowKeepsNoGreyOfARecycledCashHolder() {
        SendActivity screen = Robolectric.buildActivity(SendActivity.class).get();
        FareResponse fare = new Gson().fromJson("{\"Instant\":{},\"SameDay\":{}}", FareResponse.class);
        PaymentSelectionAdapter adapter = new PaymentSelectionAdapter(new PaymentSelectionAdapter.OnPaymentClickListener() {
            public void onPaymentItemClick(PaymentType type, FareResponse fareResponse, Double balance) { }
            public void onTopUpClick() { }
            public void onRetryGoPayClick() { }
        }, fare, DeliveryType.SAMEDAY, new ArrayList<>(Arrays.asList(PaymentType.GO_PAY, PaymentType.CASH)), null,
                new PriceFormatter(null, null), screen);
        PaymentTypeViewHolder holder = (PaymentTypeViewHolder) adapter.onCreateViewHolder(new FrameLayout(screen), 0);
        adapter.onBindViewHolder(holder, 1);
        adapter.onBindViewHolder(holder, 0);
        assertTrue(holder.getPaymentItemContainer().isEnabled());
        assertNull(ImageViewCompat.getImageTintList(holder.getPaymentTypeIcon()));
    }
}
