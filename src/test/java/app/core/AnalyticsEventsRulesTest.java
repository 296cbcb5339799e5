package app.core;

import android.app.Application;

import com.google.gson.Gson;
import com.obvaria.app.points.events.LastPeopleEvents;
import com.obvaria.app.ride.api.FareResponse;
import com.obvaria.gopay.sdk.widget.analytics.DefaultPaymentOptionSetEvent;
import com.obvaria.gopay.transactionstatus.events.GPFeedbackSubmittedEvent;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Events as the analytics trackers log them: the GoPay transaction subscriber's, and the ride estimate's surge flag. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AnalyticsEventsRulesTest {
    private final List<String> logged = new ArrayList<>();

    private final EventTracker tracker = new EventTracker(null) {
        @Override public void logEvent(String eventName, JSONObject json) { logged.add(eventName + " " + json); }
        @Override public void logEvent(String eventName, JSONObject json, LastPeopleEvents people) { logged.add(eventName + " " + json); }
    };

    @Test
    public void transactionSubscriberLogsItsEvent() {
        new AnalyticsSubscriber(tracker).onTransactionFeedbackSubmitted(new GPFeedbackSubmittedEvent("Title", "Message", "GoPay", "Slow"));
        assertEquals(Collections.singletonList("GP Transaction Feedback Submitted {\"ErrorTitle\":\"Title\",\"ErrorMessage\":\"Message\","
                + "\"FeedbackMessage\":\"Slow\",\"PaymentType\":\"GoPay\",\"Feedback\":\"Failure\"}"), logged);
    }

    /** The payment widget's default payment option event carries its source and payment type. */
    @Test
    public void defaultPaymentOptionEventCarriesItsValues() {
        new PaymentContext(tracker, new Gson(), "42").track(new DefaultPaymentOptionSetEvent("Settings", "GOPAY"));
        assertEquals(Collections.singletonList("GP Default Payment Option Set {\"Source\":\"Settings\",\"PaymentType\":\"GOPAY\"}"), logged);
    }

    /** Pickup notes the user enters are logged with the confirmed pickup, marked as newly added. */
    @Test
    public void pickupNotesAreLoggedAsNewlyAdded() {
        AnalyticsTracker2 analytics = new AnalyticsTracker2(tracker, new ObriviaAppConfig("release", ""));
        analytics.setNotes("Blue gate");
        analytics.trackFromLocationSelected();
        assertTrue(logged.get(0), logged.get(0).contains("\"Notes\":\"Blue gate\",\"NotesNewlyAdded\":\"Y\""));
    }

    /** A surge estimate, with hailing off (no managed queue), is logged as surge. */
    @Test
    public void estimatesShownReportTheSurgeFlag() {
        AnalyticsTracker2 analytics = new AnalyticsTracker2(tracker, new ObriviaAppConfig("release", ""));
        FareResponse surge = new FareResponse(5.0, 20000, 20000, Collections.emptyList(), null, null, true, "token", "IDR", 1, null, null);
        analytics.trackEstimatesShown(BookingTypes.PaymentType2.IdleState.INSTANCE, new Estimate(surge, null, new LocalizedStringProvider(null)), null);
        assertTrue(logged.get(0), logged.get(0).contains("\"SurgeEnabled\":\"True\""));
    }
}
