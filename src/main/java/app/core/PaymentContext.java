/*
 * Collects the payment widget's analytics calls and sends each one to eventTracker as a named
 * event with JSON properties. Most methods choose a fixed event name and pass the event to log.
 * log serialises the event with gson and parses the text into a JSONObject. track derives the name
 * from the class instead, and trackDefaultPaymentOptionEvent builds its one-property JSON by hand.
 * JSON failures are printed and swallowed, so a bad event never reaches the caller as an
 * exception.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;
import com.obvaria.gopay.sdk.widget.analytics.AddCardEvent;
import com.obvaria.gopay.sdk.widget.analytics.CardRemoveEvent;
import com.obvaria.gopay.sdk.widget.analytics.DeeplinkClickedEvent;
import com.obvaria.gopay.sdk.widget.analytics.PaymentErrorEvent;
import com.obvaria.gopay.sdk.widget.analytics.PaymentSelectedEvent;

import org.json.JSONException;
import org.json.JSONObject;

public final class PaymentContext {
    public final String customerId;
    public final EventLogger eventTracker;
    public final Gson gson;

    public PaymentContext(EventLogger eventTracker, Gson gson, String customerId) {
        Intrinsics.checkParameterIsNotNull(eventTracker, "eventTracker");
        Intrinsics.checkParameterIsNotNull(gson, "gson");
        Intrinsics.checkParameterIsNotNull(customerId, "customerId");
        this.eventTracker = eventTracker;
        this.gson = gson;
        this.customerId = customerId;
    }

    // The payment widget's analytics: each event is written to JSON by gson and logged through
    // eventTracker under its name.
    public final void track(Object event) {
        // CardErrorEvent is logged as "GP Card Error", SaveCardSuccessfulEvent as "GP Save Card Successful".
        String name = event.getClass().getSimpleName().replaceAll("Event$", "");
        // The pattern only splits a lowercase letter from the capital after it, so a run of
        // capitals stays joined: OTPSentEvent becomes "GP OTPSent". A class name that does not end
        // in Event keeps its full name.
        log("GP " + name.replaceAll("([a-z])([A-Z])", "$1 $2"), event);
    }

    public final void trackPaymentError(PaymentErrorEvent event) {
        log("GP Payment Error", event);
    }

    public final void trackPaymentError(String source, String errorTitle, String errorMessage) {
        // Builds the event from its parts; the four-argument form below also carries errorCode, a
        // boxed Integer, so callers can pass null for it.
        trackPaymentError(new PaymentErrorEvent(source, errorTitle, errorMessage));
    }

    public final void trackPaymentError(String source, String errorTitle, String errorMessage, Integer errorCode) {
        trackPaymentError(new PaymentErrorEvent(source, errorTitle, errorMessage, errorCode));
    }

    public final void trackCardRemoved(CardRemoveEvent event) {
        log("GP Card Removed", event);
    }

    public final void trackAddNewCard(AddCardEvent event) {
        log("GP Add New Card", event);
    }

    public final void trackPaymentSelectedEvent(PaymentSelectedEvent event) {
        log("GP Payment Option Selected", event);
    }

    public final void trackDeeplinkClicked(String source, String screen) {
        log("GP Deeplink Clicked", new DeeplinkClickedEvent(source, screen));
    }

    public final void trackDefaultPaymentOptionEvent(String paymentType) {
        try {
            // JSONObject.put returns the same object, so the single PaymentType property is added
            // inline without gson.
            eventTracker.logEvent("GP Default Payment Option Set", new JSONObject().put("PaymentType", paymentType));
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
    }

    private void log(String name, Object event) {
        try {
            // gson writes a null event as the text "null", which JSONObject rejects with
            // JSONException, so nothing is logged in that case.
            eventTracker.logEvent(name, new JSONObject(gson.toJson(event)));
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
    }
}
