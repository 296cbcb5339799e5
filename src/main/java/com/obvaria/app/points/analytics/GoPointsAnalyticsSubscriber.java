/*
 * Turns points-feature events posted on an EventBus into analytics. Each @Subscribe method maps
 * one event type's fields onto a JSONObject and logs it with EventLogger.logEvent under a fixed
 * event name, and most also push per-customer profile values through shouldTrack. The base class
 * supplies the shared state read here: a last-event label, the current location and Wi-Fi status.
 * Four handlers use or replace that label, some reading it before overwriting it, so the order in
 * which events arrive decides the Last Event they report. JSON failures are handled inside each
 * method rather than passed back to the bus.
 */
package com.obvaria.app.points.analytics;

import android.text.TextUtils;

import com.obvaria.app.points.events.LastPeopleEvents;
import com.obvaria.app.util.Location;
import com.google.android.gms.maps.model.LatLng;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

import app.core.AnalyticsAppState;
import app.core.AnalyticsEventHandler;
import app.core.ChatOption;
import app.core.CustomerRequest;
import app.core.CustomerRequest2;
import app.core.CustomerSourceEvent;
import app.core.EventLogger;
import app.core.Logger;
import app.core.PlaceholderModel;
import app.core.PointsEarnedEvent;
import app.core.ServiceSelectedEvent;
import app.core.ShareClickedEvent;
import app.core.TimedEntry;
import app.core.TimedLabel;
import app.core.TokenInfoDismissedEvent;
import app.core.TrackedItem;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class GoPointsAnalyticsSubscriber extends AnalyticsEventHandler {
    /**
     * Replaces the Source value of deep-link events in the two handlers that check for the Deep
     * Linking label.
     */
    private static final String SOURCE_POINTS = "Go-Points";
    /**
     * Receives event payloads through logEvent and per-customer properties through shouldTrack;
     * set once in the constructor.
     */
    private EventLogger eventTracker;

    public GoPointsAnalyticsSubscriber(AnalyticsAppState appState, EventLogger eventTracker) {
        super(appState);
        this.eventTracker = eventTracker;
        // Stamps the shared app state's startTime with the moment this subscriber is built.
        appState.startTime = System.currentTimeMillis();
    }

    /**
     * Handles TimedLabel as the game screen load: label becomes Source, priority becomes
     * TotalTokensToPlay and timestampMillis becomes CurrentPoints. Unlike the handlers that build
     * a LastPeopleEvents, it sets the last-event label before logging and passes the event itself
     * as the model.
     */
    @Subscribe
    public void onEvent(TimedLabel requestGoPointsGameEvent) {
        JSONObject payload = new JSONObject();
        try {
            payload.put("Source", requestGoPointsGameEvent.label);
            payload.put("TotalTokensToPlay", requestGoPointsGameEvent.priority);
            payload.put("CurrentPoints", requestGoPointsGameEvent.timestampMillis);
            payload.put("WiFi", isConnectedToWifi());
            // Deep-link sources are reported as Go-Points with the ad attribution cleared
            if ("Deep Linking".equals(requestGoPointsGameEvent.label)) {
                // With Android's org.json, put with a null value removes the key, so these five
                // keys are absent from the payload and Source is then overwritten; a label of Deep
                // Linking is logged as SOURCE_POINTS.
                payload.put("Ads Campaign", null);
                payload.put("Ads Group", null);
                payload.put("Ads Set", null);
                payload.put("Source Detail", null);
                payload.put("URL", null);
                payload.put("Source", SOURCE_POINTS);
            }
            setLastEvent("GPTS: Game Screen Loaded");
            this.eventTracker.logEvent("GPTS: Game Screen Loaded", payload, requestGoPointsGameEvent);
        } catch (Exception e) {
            Logger.error("GOJEK_APP", e);
        }
    }

    /**
     * Handles ChatOption as game selection: timestamp is the points balance, position the token
     * count, value the token source and url the customer key for profile updates. The
     * LastPeopleEvents model is built from the label left by the previous handler.
     */
    @Subscribe
    public void onEvent(ChatOption goPointsGameCompleteEvent) {
        LastPeopleEvents eventTrackerModel;
        JSONObject payload = new JSONObject();
        try {
            Location location = getLocation();
            if (location != null) {
                // With a location, the model gets latitude (read back from a LatLng), longitude
                // and both balances. Without one, the two-argument constructor gets an empty
                // string and the balances are set afterwards, so they are recorded either way.
                eventTrackerModel = new LastPeopleEvents(getLastEvent(), new LatLng(location.latitude, location.longitude).latitude, location.longitude, goPointsGameCompleteEvent.timestamp, goPointsGameCompleteEvent.position);
            } else {
                eventTrackerModel = new LastPeopleEvents(getLastEvent(), "");
                eventTrackerModel.goPointsBalance = goPointsGameCompleteEvent.timestamp;
                eventTrackerModel.tokensBalance = (long) goPointsGameCompleteEvent.position;
            }
            payload.put("Source", goPointsGameCompleteEvent.label);
            payload.put("TokenServiceSource", goPointsGameCompleteEvent.value);
            payload.put("TotalTokensToPlay", goPointsGameCompleteEvent.position);
            payload.put("CurrentPoints", goPointsGameCompleteEvent.timestamp);
            payload.put("WiFi", isConnectedToWifi());
            // Deep-link sources are reported as Go-Points with the ad attribution cleared
            if ("Deep Linking".equals(goPointsGameCompleteEvent.label)) {
                payload.put("Ads Campaign", null);
                payload.put("Ads Group", null);
                payload.put("Ads Set", null);
                payload.put("Source Detail", null);
                payload.put("URL", null);
                payload.put("Source", SOURCE_POINTS);
            }
            this.eventTracker.logEvent("GPTS: Game Selected", payload, eventTrackerModel);
            this.eventTracker.shouldTrack(goPointsGameCompleteEvent.url, "Current Go-Points Balance", Long.valueOf(goPointsGameCompleteEvent.timestamp));
            this.eventTracker.shouldTrack(goPointsGameCompleteEvent.url, "Current Tokens Balance", Integer.valueOf(goPointsGameCompleteEvent.position));
            // Coordinates are written to the profile only when a location was found.
            if (location != null) {
                this.eventTracker.shouldTrack(goPointsGameCompleteEvent.url, "Last Longitude", Double.valueOf(location.longitude));
                this.eventTracker.shouldTrack(goPointsGameCompleteEvent.url, "Last Latitude", Double.valueOf(location.latitude));
            }
            this.eventTracker.shouldTrack(goPointsGameCompleteEvent.url, "Last Service Type", "Go-Points");
            // Sends the previous label, because it is replaced only after this call; right after a
            // game screen load this reports GPTS: Game Screen Loaded.
            this.eventTracker.shouldTrack(goPointsGameCompleteEvent.url, "Last Event", getLastEvent());
            setLastEvent("GPTS: Game Selected");
        } catch (JSONException e) {
            Logger.error("GOJEK_APP", e);
        }
    }

    /**
     * Handles PointsEarnedEvent. The payload gets customer coordinates when a location is known,
     * plus points earned, token source, balances, Wi-Fi state and token type. The profile under
     * customerId gets the sound flag, the last earning time, the spin flag and the points balance.
     */
    @Subscribe
    public void onEvent(PointsEarnedEvent playEvent) {
        JSONObject payload = new JSONObject();
        try {
            LastPeopleEvents model;
            if (getLocation() != null) {
                // put with a double throws JSONException for NaN or infinite coordinates, which
                // the catch below logs.
                payload.put("CustomerLatitude", getLocation().latitude);
                payload.put("CustomerLongitude", getLocation().longitude);
                String lastEvent = getLastEvent();
                double latitude = getLocation().latitude;
                Location location = getLocation();
                model = new LastPeopleEvents(lastEvent, latitude, new LatLng(location.latitude, location.longitude).longitude, playEvent.currentPoints, playEvent.totalTokens);
            } else {
                model = new LastPeopleEvents(getLastEvent(), "");
                model.goPointsBalance = playEvent.currentPoints;
                model.tokensBalance = playEvent.totalTokens;
            }
            payload.put("TotalPointsEarned", playEvent.pointsEarned);
            payload.put("TokenServiceSource", playEvent.tokenServiceSource);
            // Reports one token fewer than totalTokens while the model keeps the full count; with
            // totalTokens 5 the payload shows 4 and the model holds 5.
            payload.put("TotalTokensToPlay", playEvent.totalTokens - 1);
            payload.put("CurrentPoints", playEvent.currentPoints);
            payload.put("WiFi", isConnectedToWifi());
            payload.put("TokenType", playEvent.tokenType);
            this.eventTracker.logEvent("GPTS: Points Earned", payload, model);
            // Sets rc_feature_play_sound to true on every points-earned event.
            this.eventTracker.shouldTrack(playEvent.customerId, "rc_feature_play_sound", Boolean.TRUE);
            // Last earning date is recorded in Jakarta time
            TimeZone jakartaTimeZone = TimeZone.getTimeZone("Asia/Jakarta");
            // Z prints the numeric zone offset, so with the Jakarta zone the stored value ends in
            // +0700.
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
            dateFormat.setTimeZone(jakartaTimeZone);
            this.eventTracker.shouldTrack(playEvent.customerId, "points_earned_last_date", dateFormat.format(Calendar.getInstance(jakartaTimeZone).getTime()));
            this.eventTracker.shouldTrack(playEvent.customerId, "points_token_spin", Boolean.valueOf(playEvent.tokenSpun));
            this.eventTracker.shouldTrack(playEvent.customerId, "Current Go-Points Balance", Long.valueOf(playEvent.currentPoints));
            // Reached only after every call above succeeds; a JSONException leaves the previous
            // label in place.
            setLastEvent("GPTS: Points Earned");
        } catch (JSONException e) {
            Logger.error("GOJEK_APP", e);
        }
    }

    /**
     * Handles TokenInfoDismissedEvent with fixed values: Source Home and zero points and tokens in
     * both payload and model; no profile values are sent.
     */
    @Subscribe
    public void onEvent(TokenInfoDismissedEvent analyticsDataModel) {
        JSONObject payload = new JSONObject();
        try {
            // TextUtils.isEmpty is true for null as well as an empty string, so the model never
            // carries a missing label; on a first event it carries this event's own name.
            if (TextUtils.isEmpty(getLastEvent())) {
                setLastEvent("GPTS: Dismissed Token Info");
            }
            LastPeopleEvents model;
            if (getLocation() != null) {
                model = new LastPeopleEvents(getLastEvent(), getLocation().latitude, getLocation().longitude, 0L, 0L);
            } else {
                model = new LastPeopleEvents(getLastEvent(), "");
                model.goPointsBalance = 0L;
                model.tokensBalance = 0L;
            }
            payload.put("Source", "Home");
            payload.put("CurrentPoints", 0L);
            payload.put("TotalTokensToPlay", 0L);
            payload.put("WiFi", isConnectedToWifi());
            this.eventTracker.logEvent("GPTS: Dismissed Token Info", payload, model);
            // Set again after logging so later handlers see this event as the last one, even when
            // the label was non-empty before.
            setLastEvent("GPTS: Dismissed Token Info");
        } catch (Exception e) {
            Logger.error("GOJEK_APP", e);
        }
    }

    /**
     * Handles PlaceholderModel as a filter change. The null puts leave FilterAmountRange and
     * Source out, so the payload holds just the two zero balances, and profile values go out with
     * a null customer key.
     */
    @Subscribe
    public void onEvent(PlaceholderModel requestGoPointsFilterEvent) {
        JSONObject payload = new JSONObject();
        try {
            payload.put("FilterAmountRange", null);
            payload.put("CurrentPoints", 0L);
            payload.put("TotalTokensToPlay", 0L);
            payload.put("Source", null);
            this.eventTracker.logEvent("GPTS: Filter Applied", payload, requestGoPointsFilterEvent);
            this.eventTracker.shouldTrack(null, "Current Go-Points Balance", Long.valueOf(0L));
            this.eventTracker.shouldTrack(null, "Current Tokens Balance", Long.valueOf(0L));
        } catch (Exception e) {
        }
    }

    /**
     * Handles TimedEntry as a CTA click: startTime is the points balance, endTime the token count,
     * key the CTA clicked and label the token type; no profile values are sent. This handler and
     * those below leave the last-event label untouched.
     */
    @Subscribe
    public void onEvent(TimedEntry requestPointsCTAEvent) {
        JSONObject payload = new JSONObject();
        try {
            payload.put("CurrentPoints", requestPointsCTAEvent.startTime);
            payload.put("TotalTokensToPlay", requestPointsCTAEvent.endTime);
            payload.put("CTAClicked", requestPointsCTAEvent.key);
            payload.put("TokenType", requestPointsCTAEvent.label);
            this.eventTracker.logEvent("GPTS: CTA Clicked", payload, requestPointsCTAEvent);
        } catch (Exception e) {
        }
    }

    /**
     * Handles ShareClickedEvent with its source and rank only.
     */
    @Subscribe
    public void onEvent(ShareClickedEvent requestShareEvent) {
        JSONObject payload = new JSONObject();
        try {
            payload.put("Source", requestShareEvent.source);
            payload.put("Rank", requestShareEvent.rank);
            this.eventTracker.logEvent("GPTS: Share clicked", payload, requestShareEvent);
        } catch (Exception e) {
        }
    }

    /**
     * Logged under the PAS prefix rather than GPTS; both balances are also written to the profile
     * under customerId.
     */
    @Subscribe
    public void onEvent(ServiceSelectedEvent analyticSubscriptionModel) {
        JSONObject payload = new JSONObject();
        try {
            payload.put("Source", analyticSubscriptionModel.source);
            payload.put("CurrentPoints", analyticSubscriptionModel.currentPoints);
            payload.put("TotalTokensToPlay", analyticSubscriptionModel.totalTokens);
            payload.put("ServiceType", analyticSubscriptionModel.serviceType);
            this.eventTracker.logEvent("PAS: Service Selected", payload, analyticSubscriptionModel);
            this.eventTracker.shouldTrack(analyticSubscriptionModel.customerId, "Current Go-Points Balance", Long.valueOf(analyticSubscriptionModel.currentPoints));
            this.eventTracker.shouldTrack(analyticSubscriptionModel.customerId, "Current Tokens Balance", Long.valueOf(analyticSubscriptionModel.totalTokens));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles TrackedItem as a token spin: title is Source, timestamp the points balance,
     * description the token count, subtitle the token source and imageUrl the customer key for
     * profile updates.
     */
    @Subscribe
    public void onEvent(TrackedItem analyticsTokenSpunModel) {
        JSONObject payload = new JSONObject();
        try {
            payload.put("Source", analyticsTokenSpunModel.title);
            payload.put("CurrentPoints", analyticsTokenSpunModel.timestamp);
            payload.put("TotalTokensToPlay", analyticsTokenSpunModel.description);
            payload.put("TokenServiceSource", analyticsTokenSpunModel.subtitle);
            this.eventTracker.logEvent("GPTS: Token Spun", payload, analyticsTokenSpunModel);
            this.eventTracker.shouldTrack(analyticsTokenSpunModel.imageUrl, "Current Go-Points Balance", Long.valueOf(analyticsTokenSpunModel.timestamp));
            this.eventTracker.shouldTrack(analyticsTokenSpunModel.imageUrl, "Current Tokens Balance", analyticsTokenSpunModel.description);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles CustomerSourceEvent: timestamp is the points balance and sequence the token count,
     * both logged and written to the profile under customerId.
     */
    @Subscribe
    public void onEvent(CustomerSourceEvent customerSourceEvent) {
        JSONObject payload = new JSONObject();
        try {
            payload.put("Source", customerSourceEvent.source);
            payload.put("CurrentPoints", customerSourceEvent.timestamp);
            payload.put("TotalTokensToPlay", customerSourceEvent.sequence);
            this.eventTracker.logEvent("GPTS: Play Some Tokens Clicked", payload, customerSourceEvent);
            this.eventTracker.shouldTrack(customerSourceEvent.customerId, "Current Go-Points Balance", Long.valueOf(customerSourceEvent.timestamp));
            this.eventTracker.shouldTrack(customerSourceEvent.customerId, "Current Tokens Balance", Integer.valueOf(customerSourceEvent.sequence));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles CustomerRequest as a summary choice: count is the tokens chosen, timestamp the
     * points balance, offset the token count and expiry the points earned.
     */
    @Subscribe
    public void onEvent(CustomerRequest summaryActionEvent) {
        JSONObject payload = new JSONObject();
        try {
            payload.put("AmountTokensChosen", summaryActionEvent.count);
            payload.put("CurrentPoints", summaryActionEvent.timestamp);
            payload.put("TotalTokensToPlay", summaryActionEvent.offset);
            payload.put("TotalPointsEarned", summaryActionEvent.expiry);
            this.eventTracker.logEvent("GPTS: Points Summary Selected", payload, summaryActionEvent);
            this.eventTracker.shouldTrack(summaryActionEvent.customerId, "Current Go-Points Balance", Long.valueOf(summaryActionEvent.timestamp));
            this.eventTracker.shouldTrack(summaryActionEvent.customerId, "Current Tokens Balance", Integer.valueOf(summaryActionEvent.offset));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles CustomerRequest2 like the summary handler above, but level is the token count and
     * there is no points-earned field.
     */
    @Subscribe
    public void onEvent(CustomerRequest2 summaryActionEvent) {
        JSONObject payload = new JSONObject();
        try {
            payload.put("AmountTokensChosen", summaryActionEvent.count);
            payload.put("CurrentPoints", summaryActionEvent.timestamp);
            payload.put("TotalTokensToPlay", summaryActionEvent.level);
            this.eventTracker.logEvent("GPTS: Tokens Amount Selected", payload, summaryActionEvent);
            this.eventTracker.shouldTrack(summaryActionEvent.customerId, "Current Go-Points Balance", Long.valueOf(summaryActionEvent.timestamp));
            this.eventTracker.shouldTrack(summaryActionEvent.customerId, "Current Tokens Balance", Integer.valueOf(summaryActionEvent.level));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
