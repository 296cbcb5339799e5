/*
 * Listens on a greenrobot EventBus and turns PIN and fingerprint UI events into analytics calls on
 * the injected EventLogger; handlers fire only while the instance is registered on a bus. EventBus
 * picks a handler by its parameter type; most handlers build a JSONObject of properties and log it
 * under a fixed event name. Fingerprint events are instead serialized whole through Gson in track.
 * Some handlers also set per-user properties with shouldTrack, reading wallet state from the
 * ContactsStore at the moment the event arrives. Each handler catches JSONException, so a failed
 * event is logged and dropped rather than thrown back to the poster.
 */
package com.obvaria.gopay.sdk.pin.analytics;

import com.obvaria.gopay.sdk.fingerprint.GoPayEnableFingerPrintIDClicked;
import com.obvaria.gopay.sdk.fingerprint.GoPayFingerPrintPINUpdatedSheetDismissed;
import com.obvaria.gopay.sdk.fingerprint.GoPayFingerPrintVerified;
import com.obvaria.gopay.sdk.fingerprint.GoPayFingerprintIDStatusChanged;
import com.obvaria.gopay.sdk.fingerprint.GoPayPinPeopleProperties;
import com.obvaria.gopay.sdk.fingerprint.GoPayPlaceFingerDialogDismissed;
import com.google.gson.Gson;

import java.util.HashMap;

import app.core.Logger;
import app.core.PaymentConstants;
import app.core.ContactsStore;
import app.core.FlagWithStrings;
import app.core.NamedFlag;
import app.core.FlagHolder;
import app.core.TextHolder;
import app.core.LabelHolder;
import app.core.TextWithFlag;
import app.core.ValueHolder2;
import app.core.CodeHolder;
import app.core.TokenHolder;
import app.core.KeyHolder;
import app.core.TwoTextsWithFlag;
import app.core.StringFlag;
import app.core.ValueFlag;
import app.core.AnalyticsAppState;
import app.core.AnalyticsEventHandler;
import app.core.EventLogger;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class GoPinAnalyticsSubscriber extends AnalyticsEventHandler {
    /**
     * Receives every event and user property this class produces.
     */
    private EventLogger eventTracker;
    /**
     * Queried only by the people-properties handler, for KYC, wallet-blocked and PIN status.
     */
    private final ContactsStore goPaySdk;

    public GoPinAnalyticsSubscriber(ContactsStore goPaySdk, AnalyticsAppState goPinTracker, EventLogger eventTracker) {
        // The AnalyticsAppState goes only to AnalyticsEventHandler; nothing in this class reads
        // it.
        super(goPinTracker);
        this.goPaySdk = goPaySdk;
        this.eventTracker = eventTracker;
    }

    /**
     * Many handlers share the name onEvent; EventBus tells them apart only by parameter type, so
     * this one runs when a LabelHolder is posted.
     */
    @Subscribe
    public void onEvent(LabelHolder labelHolder) {
        JSONObject map = new JSONObject();
        try {
            // org.json drops a key whose value is null, so a null label produces an event with no
            // Source rather than a failure.
            map.put("Source", labelHolder.label);
            this.eventTracker.logEvent("GP Forgot PIN Selected", map);
        } catch (JSONException e) {
            // When this runs, the event is lost; nothing retries it.
            Logger.error("GOJEK_APP", e);
        }
    }

    @Subscribe
    public void onEvent(TextWithFlag textWithFlag) {
        JSONObject map = new JSONObject();
        try {
            map.put("Source", textWithFlag.text);
            map.put("PINUpdated", textWithFlag.enabled);
            this.eventTracker.logEvent("GP New PIN Confirmed", map);
        } catch (JSONException e) {
            Logger.error("GOJEK_APP", e);
        }
    }

    @Subscribe
    public void onEvent(NamedFlag namedFlag) {
        JSONObject map = new JSONObject();
        try {
            map.put("Source", namedFlag.name);
            map.put("PINUpdated", namedFlag.enabled);
            this.eventTracker.logEvent("GP New PIN Submitted", map);
        } catch (JSONException e) {
            Logger.error("GOJEK_APP", e);
        }
    }

    @Subscribe
    public void onEvent(TextHolder textHolder) {
        JSONObject map = new JSONObject();
        try {
            map.put("Source", textHolder.text);
            this.eventTracker.logEvent("GP Old PIN Submitted", map);
        } catch (JSONException e) {
            Logger.error("GOJEK_APP", e);
        }
    }

    @Subscribe
    public void onEvent(FlagHolder flagHolder) {
        JSONObject map = new JSONObject();
        try {
            // This is the only PIN event here that is logged without a Source property.
            map.put("PINUpdated", flagHolder.enabled);
            this.eventTracker.logEvent("GP OTP Submitted", map);
        } catch (JSONException e) {
            Logger.error("GOJEK_APP", e);
        }
    }

    @Subscribe
    public void onEvent(TokenHolder tokenHolder) {
        JSONObject map = new JSONObject();
        try {
            map.put("Source", tokenHolder.token);
            this.eventTracker.logEvent("GP PIN Entered", map);
        } catch (JSONException e) {
            Logger.error("GOJEK_APP", e);
        }
    }

    @Subscribe
    public void onEvent(CodeHolder codeHolder) {
        JSONObject map = new JSONObject();
        try {
            map.put("Source", codeHolder.code);
            this.eventTracker.logEvent("GP PIN Prompted", map);
        } catch (JSONException e) {
            Logger.error("GOJEK_APP", e);
        }
    }

    @Subscribe
    public void onEvent(ValueFlag valueFlag) {
        JSONObject map = new JSONObject();
        try {
            // ValueFlag and StringFlag carry the same shape of data but map to different event
            // names, so posting the wrong type records the wrong event.
            map.put("Source", valueFlag.value);
            map.put("PINUpdated", valueFlag.flag);
            this.eventTracker.logEvent("GP Resend OTP Selected", map);
        } catch (JSONException e) {
            Logger.error("GOJEK_APP", e);
        }
    }

    @Subscribe
    public void onEvent(StringFlag stringFlag) {
        JSONObject map = new JSONObject();
        try {
            map.put("Source", stringFlag.value);
            map.put("PINUpdated", stringFlag.flag);
            this.eventTracker.logEvent("GP Set PIN Prompted", map);
        } catch (JSONException e) {
            Logger.error("GOJEK_APP", e);
        }
    }

    @Subscribe
    public void onEvent(TwoTextsWithFlag twoTextsWithFlag) {
        JSONObject map = new JSONObject();
        try {
            // Source comes from second, while first is used as the user id for the profile update
            // below.
            map.put("Source", twoTextsWithFlag.second);
            map.put("PINUpdated", twoTextsWithFlag.flag);
            this.eventTracker.logEvent("GP PIN Set Successful", map);
            // PINSetup is set only when the flag is true; a false flag leaves any earlier value of
            // that user property in place.
            if (twoTextsWithFlag.flag) {
                this.eventTracker.shouldTrack(twoTextsWithFlag.first, "PINSetup", Boolean.TRUE);
            }
        } catch (JSONException e) {
            Logger.error("GOJEK_APP", e);
        }
    }

    @Subscribe
    public void onEvent(FlagWithStrings flagWithStrings) {
        JSONObject map = new JSONObject();
        try {
            // Failure details go into ErrorCode and ErrorMessage, alongside the usual Source and
            // PINUpdated.
            map.put("ErrorCode", flagWithStrings.second);
            map.put("ErrorMessage", flagWithStrings.third);
            map.put("Source", flagWithStrings.first);
            map.put("PINUpdated", flagWithStrings.flag);
            this.eventTracker.logEvent("GP PIN Set Failed", map);
        } catch (JSONException e) {
            Logger.error("GOJEK_APP", e);
        }
    }

    @Subscribe
    public void onEvent(KeyHolder keyHolder) {
        JSONObject map = new JSONObject();
        try {
            map.put("Source", keyHolder.key);
            this.eventTracker.logEvent("GP PIN Onboarding Setting Pin", map);
        } catch (JSONException e) {
            Logger.error("GOJEK_APP", e);
        }
    }

    @Subscribe
    public void onEvent(ValueHolder2 valueHolder2) {
        JSONObject map = new JSONObject();
        try {
            map.put("Source", valueHolder2.value);
            this.eventTracker.logEvent("GP PIN Onboarding Dismissed", map);
        } catch (JSONException e) {
            Logger.error("GOJEK_APP", e);
        }
    }

    /**
     * Fingerprint handlers pass the event object itself, so that object's fields decide the logged
     * properties.
     */
    @Subscribe
    public void onGoPayFingerPrintIDClickedEvent(GoPayEnableFingerPrintIDClicked goPayEnableFingerPrintIDClicked) {
        track("Enable Fingerprint ID Clicked", goPayEnableFingerPrintIDClicked);
    }

    @Subscribe
    public void onGoPayEnableFingerPrintIDPopUpShownEvent(PaymentConstants paymentConstants) {
        track("Enable Fingerprint ID Pop Up Shown", paymentConstants);
    }

    @Subscribe
    public void onGoPayPlaceFingerDialogDismissedEvent(GoPayPlaceFingerDialogDismissed goPayPlaceFingerDialogDismissed) {
        track("Place Finger Dialog Dismissed", goPayPlaceFingerDialogDismissed);
    }

    @Subscribe
    public void onGoPayFingerprintIDStatusChangedEvent(GoPayFingerprintIDStatusChanged goPayFingerprintIDStatusChanged) {
        track("Fingerprint ID Status Changed", goPayFingerprintIDStatusChanged);
    }

    @Subscribe
    public void onGoPayFingerPrintVerifiedEvent(GoPayFingerPrintVerified goPayFingerPrintVerified) {
        track("Fingerprint Verified", goPayFingerPrintVerified);
    }

    /**
     * Has the same name as the verified handler above but is a separate overload; EventBus routes
     * by parameter type, so the method name has no effect on which events arrive.
     */
    @Subscribe
    public void onGoPayFingerPrintVerifiedEvent(GoPayFingerPrintPINUpdatedSheetDismissed goPayFingerPrintPINUpdatedSheetDismissed) {
        track("PIN Updated Sheet Dismissed", goPayFingerPrintPINUpdatedSheetDismissed);
    }

    @Subscribe
    public void onGoPayPinPeoplePropertiesUpdatedEvent(GoPayPinPeopleProperties goPayPinPeopleProperties) {
        new HashMap<>();
        // All seven properties are stored against the customer id carried by the event.
        String userId = goPayPinPeopleProperties.customerId;
        this.eventTracker.shouldTrack(userId, "FingerprintSensorAvailable", Boolean.valueOf(goPayPinPeopleProperties.fingerprintSensorAvailable));
        this.eventTracker.shouldTrack(userId, "FingerprintAdded", Boolean.valueOf(goPayPinPeopleProperties.fingerprintAdded));
        this.eventTracker.shouldTrack(userId, "FingerprintSet", Boolean.valueOf(goPayPinPeopleProperties.fingerprintSet));
        this.eventTracker.shouldTrack(userId, "FingerprintForcefullyDisabled", Boolean.valueOf(goPayPinPeopleProperties.fingerprintForcefullyDisabled));
        // The first four values come from the event. This one and the next two are read from the
        // store when the event is handled, so they reflect the state at handling time rather than
        // when the event was posted.
        this.eventTracker.shouldTrack(userId, "KycStatus", this.goPaySdk.getLastKnownKycStatus().kycStatus);
        this.eventTracker.shouldTrack(userId, "WalletBlocked", Boolean.valueOf(this.goPaySdk.isWalletBlocked()));
        this.eventTracker.shouldTrack(userId, "PinSet", Boolean.valueOf(this.goPaySdk.getPinStatus().pinStatus));
    }

    private void track(String eventName, Object object) {
        try {
            // Gson writes the object's fields as JSON text, which JSONObject parses back. A null
            // object becomes the text null, which JSONObject rejects with a JSONException that is
            // caught below.
            this.eventTracker.logEvent(eventName, new JSONObject(new Gson().toJson(object)));
        } catch (JSONException e) {
            // Unlike the handlers above, errors here go to printStackTrace rather than Logger.
            e.printStackTrace();
        }
    }
}
