/*
 * Forwards four transaction-status events from an EventBus to the analytics tracker, each under
 * its own fixed event name. The event object's fields become the tracked properties. Each
 * @Subscribe handler passes its event to track, which serialises it with Gson and logs it through
 * EventTracker. Handlers run only for a bus this instance has been registered with.
 */
package app.core;

import com.obvaria.gopay.transactionstatus.events.GPFeedbackSubmittedEvent;
import com.obvaria.gopay.transactionstatus.events.GoPayMerchantTransferSuccessful;
import com.obvaria.gopay.transactionstatus.events.GoPayTransactionStatusSectionClicked;
import com.obvaria.gopay.transactionstatus.events.GoPayTransactionSuccessFeedbackSubmitted;
import com.google.gson.Gson;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import javax.inject.Inject;

public final class AnalyticsSubscriber {
    /**
     * Supplied once by the injected constructor and used by every handler through track.
     */
    private EventTracker analytics;

    @Inject
    public AnalyticsSubscriber(EventTracker analytics) {
        this.analytics = analytics;
    }

    @Subscribe
    public final void onTransactionFeedbackSubmitted(GPFeedbackSubmittedEvent gPFeedbackSubmittedEvent) {
        track("GP Transaction Feedback Submitted", gPFeedbackSubmittedEvent);
    }

    @Subscribe
    public final void onMerchantTransferSuccess(GoPayMerchantTransferSuccessful goPayMerchantTransferSuccessful) {
        track("GP Merchant Transfer Success", goPayMerchantTransferSuccessful);
    }

    @Subscribe
    public final void onTransactionStatusSectionClicked(GoPayTransactionStatusSectionClicked goPayTransactionStatusSectionClicked) {
        track("GP New Success Screen - Section Clicked", goPayTransactionStatusSectionClicked);
    }

    @Subscribe
    public final void onTransactionSuccessFeedbackSubmitted(GoPayTransactionSuccessFeedbackSubmitted goPayTransactionSuccessFeedbackSubmitted) {
        track("GP Transaction Success Feedback Submitted", goPayTransactionSuccessFeedbackSubmitted);
    }

    /**
     * Gson turns the event's fields into JSON text, and JSONObject parses that text back into
     * properties. For example, an event with a field amount = 100 is logged with {"amount":100}.
     * If parsing throws a JSONException, the stack trace is printed and that event is not logged.
     */
    private final void track(String str, Object obj) {
        try {
            this.analytics.logEvent(str, new JSONObject(new Gson().toJson(obj)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
