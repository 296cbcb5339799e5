/*
 * Turns authentication and onboarding events posted on a greenrobot EventBus into analytics calls.
 * Each @Subscribe handler takes one event type and builds a JSONObject of properties. Those come
 * from the event's fields, the event's own toJson or a static helper. The handler then passes them
 * with a fixed event name to the shared EventLogger, and the phone-number and edit-profile
 * handlers also attach the PIN state read from the ContactsStore. The two final fields are set
 * once in the constructor and only read afterwards, so handlers share no mutable state. Most
 * handlers catch JSONException and log it with a module tag, which skips only that event's
 * tracking call.
 */
package com.obvaria.app.analytics;

import app.core.AliasEvent;
import app.core.AllowFacebookEvent;
import app.core.AnalyticsAppState;
import app.core.AnalyticsEventHandler;
import app.core.AppLaunchEvent;
import app.core.AuthUtils;
import app.core.ClickSignInEvent;
import app.core.ClickSignUpEvent;
import app.core.ContactsStore;
import app.core.DeviceSessionEvent;
import app.core.EditProfileSavedEvent;
import app.core.EmailChangedEvent;
import app.core.EmailVerificationFailedEvent;
import app.core.EmailVerificationTriggered;
import app.core.EventLogger;
import app.core.FacebookAuthDoneEvent;
import app.core.FailureEvent;
import app.core.FbConnectSelectedEvent;
import app.core.FbLinkErrorEvent;
import app.core.FbLinkEvent;
import app.core.LoggedInDevicesCtaClickEvent;
import app.core.LoggedInDevicesSelectedEvent;
import app.core.LoggedInDevicesViewEvent;
import app.core.LoginEvent2;
import app.core.Logger;
import app.core.PhoneNumberUpdateVerificationEvent;
import app.core.PhoneVerificationFailedEvent;
import app.core.PhoneVerificationSuccessfulEvent;
import app.core.ResendSmsEvent;
import app.core.SignInSubmittedEvent;
import app.core.SignUpEvent;
import app.core.SignUpFailureEvent;
import app.core.SignUpSuccessEvent;
import app.core.StringUtils;
import app.core.UpdatePhoneNumberFailedEvent;
import app.core.UpdatePhoneNumberSelectedEvent;
import app.core.VerifyEmailSelectedEvent;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public final class AuthUiEventsSubscriber extends AnalyticsEventHandler {

    /**
     * Receives every tracking call, in three call shapes used below: logEvent with the "ONB"
     * category and the event, shouldTrack with a name and the event, and trackEvent with only a
     * name and JSON.
     */
    final private EventLogger eventTracker;
    /**
     * Queried only through isPinSet, whose result is attached as "PinSet" by the phone-number and
     * edit-profile handlers.
     */
    final private ContactsStore gopaySdk;


    public AuthUiEventsSubscriber(AnalyticsAppState analyticsAppState,
        EventLogger eventTracker,
        ContactsStore gopaySdk
    ) {
        // Hands the app state to AnalyticsEventHandler; nothing in this class reads it afterwards.
        super(analyticsAppState);

        this.eventTracker = eventTracker;
        this.gopaySdk = gopaySdk;
    }

    @Subscribe
    public final void onEvent(EmailChangedEvent event) {
        JSONObject json = new JSONObject();
        try {
            json.put("Email", event.email.toString());
        } catch (JSONException e) {
            Logger.error("HOST_MODULE", e);
        }
    }

    @Subscribe
    public final void onEvent(ResendSmsEvent event) {
        try {
            JSONObject json = new JSONObject();

            // Each value goes through AuthUtils.putIfNotEmpty. The phone is first passed with the
            // international code through AuthUtils.stripCountryCode, while the code itself is sent
            // separately under "InternationalCode".
            AuthUtils.putIfNotEmpty("Name", event.name, json);
            AuthUtils.putIfNotEmpty("Email", event.email, json);
            AuthUtils.putIfNotEmpty("Phone", AuthUtils.stripCountryCode(event.internationalCode, event.phone), json);
            AuthUtils.putIfNotEmpty("InternationalCode", event.internationalCode, json);
            AuthUtils.putIfNotEmpty("ResendMethod", event.resendMethod, json);
            // "Redesign" is the constant "Yes" here and in most handlers below, so it never
            // depends on the event.
            AuthUtils.putIfNotEmpty("Redesign", "Yes", json);
            AuthUtils.putIfNotEmpty("Source", event.source, json);

            eventTracker.logEvent("ONB", "Resend SMS", json, event);
        } catch (JSONException e) {
            Logger.error("HOST_MODULE", e);
        }
    }

    @Subscribe
    public final void onEvent(SignUpEvent event) {
        JSONObject json = new JSONObject();
        try {
            json.put("Screen Name", "Sign Up");
            // event.email must be non-null, because toString on null throws NullPointerException,
            // which the JSONException catch does not handle.
            json.put("Email", event.email.toString());
            json.put("Name", event.name);
            json.put("Phone", event.phone);
            // Only whether a password and its confirmation were entered is recorded, as booleans.
            // A null or zero-length value gives false and "secret" gives true, so the password
            // text itself never enters the JSON.
            json.put("Password", event.password != null && event.password.length() != 0);
            json.put("confirm password", event.confirmPassword != null && event.confirmPassword.length() != 0);
            // Source is the fixed string "FB Opt A" whatever the event says.
            json.put("Source", "FB Opt A");
            eventTracker.logEvent("ONB", "Sign Up", json, event);
        } catch (JSONException e) {
            Logger.error("HOST_MODULE", e);
        }
    }

    @Subscribe
    public final void onEvent(ClickSignUpEvent event) {
        try {
            JSONObject json = new JSONObject();
            AuthUtils.putIfNotEmpty("SignUpSource", event.featureSignUpFlow, json);
            AuthUtils.putIfNotEmpty("Redesign", "Yes", json);
            eventTracker.logEvent("ONB", "Click Sign Up", json, event);
        } catch (JSONException e) {
            Logger.error("AuthLib", e);
        }
    }

    @Subscribe
    public final void onEvent(ClickSignInEvent event) {
        try {
            JSONObject json = new JSONObject();
            AuthUtils.putIfNotEmpty("SignInSource", event.signInSource, json);
            AuthUtils.putIfNotEmpty("Redesign", "Yes", json);
            eventTracker.logEvent("ONB", "Click Sign In", json, event);
        } catch (JSONException e) {
            Logger.error("AuthLib", e);
        }
    }

    @Subscribe
    public final void onEvent(SignUpSuccessEvent event) {
        try {
            JSONObject json = new JSONObject();

            // These use json.put directly, so with org.json a null field leaves its key out,
            // because put with a null value removes the mapping, while an empty string is still
            // sent.
            json.put("Email", event.email);
            json.put("SignUpSource", event.signUpSource);
            json.put("UserName", event.name);
            json.put("Phone", AuthUtils.stripCountryCode(event.countryCode, event.phoneNumber));
            json.put("InternationalCode", event.countryCode);
            json.put("Redesign", "Yes");
            json.put("SignedUpCountry", event.signedUpCountry);

            eventTracker.logEvent("ONB", "Sign Up Success", json, event);
        } catch (JSONException e) {
            Logger.error("AuthLib", e);
        }
    }

    @Subscribe
    public final void onEvent(SignUpFailureEvent event) {
        try {
            JSONObject json = new JSONObject();

            json.put("Email", event.email);
            json.put("Phone", event.phone);
            json.put("Error", event.error);
            json.put("SignUpSource", event.signUpSource);
            json.put("Redesign", "Yes");

            eventTracker.logEvent("ONB", "Sign Up Failure", json, event);
        } catch (JSONException e) {
            Logger.error("AuthLib", e);
        }
    }

    @Subscribe
    public final void onEvent(PhoneVerificationSuccessfulEvent event) throws JSONException {
        JSONObject json = event.toJson();

        eventTracker.logEvent("ONB", "Phone Verification Successful", json, event);
    }

    @Subscribe
    public final void onEvent(PhoneVerificationFailedEvent event) {
        try {
            JSONObject json = new JSONObject();
            json.put("Name", event.name);
            json.put("Email", event.email);
            json.put("Phone", event.phone);
            json.put("VerificationCode", event.verificationCode);
            json.put("Error", event.error);
            json.put("Redesign", "Yes");
            // SignUpSource is added only when the event carries one, and is first converted by
            // AuthUtils.getOtpTypeLabel; a null source omits the key.
            if (event.signUpSource != null) {
                json.put("SignUpSource",
                    AuthUtils.getOtpTypeLabel(event.signUpSource));
            }
            eventTracker.logEvent("ONB", "Phone Verification Failed", json, event);
        } catch (JSONException e) {
            Logger.error("AuthLib", e);
        }
    }

    @Subscribe
    public final void onEvent(SignInSubmittedEvent event) {
        // toJson here throws no checked exception, so no try block is needed; the JSON is
        // forwarded unchanged as "Sign In Submitted".
        JSONObject json = event.toJson();
        eventTracker.logEvent("ONB", "Sign In Submitted", json, event);
    }

    @Subscribe
    public final void onEvent(FbLinkEvent event) {
        try {
            JSONObject json = new JSONObject();
            // The event's generic fields map as follows: tertiary is the sign-in source, primary
            // the phone number and secondary the international code, which also feeds
            // stripCountryCode. The result is logged as "Sign In Success".
            AuthUtils.putIfNotEmpty("SignInSource", event.tertiary, json);
            AuthUtils.putIfNotEmpty("Phone", AuthUtils.stripCountryCode(event.secondary, event.primary), json);
            AuthUtils.putIfNotEmpty("InternationalCode", event.secondary, json);
            AuthUtils.putIfNotEmpty("Redesign", "Yes", json);
            eventTracker.logEvent("ONB", "Sign In Success", json, event);
        } catch (JSONException e) {
            Logger.error("AuthLib", e);
        }
    }

    @Subscribe
    public final void onEvent(FbLinkErrorEvent event) {
        try {
            JSONObject json = new JSONObject();
            // "false".toUpperCase() always yields "FALSE", so RateLimited is the constant "FALSE"
            // for every failure.
            String upperCase = "false".toUpperCase();
            AuthUtils.putIfNotEmpty("RateLimited", upperCase, json);
            // Both the key and the value come from the event. If errorKey equals "SignInSource",
            // "Error", "ErrorCode" or "Redesign", the later write of that key replaces this one
            // whenever it happens.
            AuthUtils.putIfNotEmpty(event.errorKey, event.errorValue, json);
            AuthUtils.putIfNotEmpty("SignInSource", event.signInSource, json);
            AuthUtils.putIfNotEmpty("Error", event.error, json);
            AuthUtils.putIfNotEmpty("ErrorCode", event.errorCode, json);
            AuthUtils.putIfNotEmpty("Redesign", "Yes", json);

            eventTracker.logEvent("ONB", "Sign In Failed", json, event);
        } catch (JSONException e) {
            Logger.error("AuthLib", e);
        }
    }

    @Subscribe
    public final void onEvent(UpdatePhoneNumberSelectedEvent event) {
        JSONObject json = new JSONObject();
        try {
            json.put("Source", event.source);
            // The PIN state is read from the ContactsStore at the moment the event is handled, not
            // taken from the event.
            json.put("PinSet", gopaySdk.isPinSet());
            // Unlike the "ONB" handlers, this goes through shouldTrack with the name, JSON and
            // event.
            eventTracker.shouldTrack("Update Phone Number Selected", json, event);
        } catch (JSONException e) {
            Logger.error("HOST_MODULE", e);
        }
    }

    @Subscribe
    public final void onEvent(PhoneNumberUpdateVerificationEvent event) throws JSONException {
        // Starts from the event's own toJson and adds PinSet on top. A JSONException from either
        // step leaves the method, because it is declared rather than caught.
        JSONObject json = event.toJson();
        json.put("PinSet", gopaySdk.isPinSet());
        eventTracker.shouldTrack("Update Phone Number Successful", json, event);
    }

    @Subscribe
    public final void onEvent(DeviceSessionEvent event) {
        // No JSON is built here: category, action and label come straight from the event and are
        // logged against deviceId.
        eventTracker.logEvent(event.category, event.action, event.label, event.deviceId);
        String secondaryId = event.secondaryId;
        // updateSecondaryId runs only for a non-null, non-empty secondaryId, so null or "" skips
        // that call.
        if (secondaryId != null && secondaryId.length() != 0) {
            eventTracker.updateSecondaryId(event.deviceId, event.secondaryId);
        }

        // The last device update is sent through the three-string shouldTrack keyed by deviceId,
        // and only when StringUtils.isEmpty reports it non-empty.
        if (!StringUtils.isEmpty(event.lastDeviceUpdate)) {
            eventTracker.shouldTrack(event.deviceId, "last_device_update", event.lastDeviceUpdate);
        }
    }

    @Subscribe
    public final void onEvent(AliasEvent event) {
        // Nothing is tracked for this event.
    }

    @Subscribe
    public final void onEvent(FbConnectSelectedEvent event) {
        try {
            JSONObject json = new JSONObject();
            // The source is the screen title returned by the event, not a field.
            json.put("Source", event.getScreenTitle());
            eventTracker.logEvent("ONB", "FB Connect Selected", json, event);
        } catch (JSONException e) {
            Logger.error("HOST_MODULE", e);
        }
    }

    @Subscribe
    public final void onEvent(AllowFacebookEvent event) {
        try {
            JSONObject json = new JSONObject();

            json.put("IUser Action", event.userAction);

            // This helper is AllowFacebookEvent.putIfNotEmpty, whose arguments run (json, value,
            // key), the reverse of AuthUtils.putIfNotEmpty's (key, value, json) order.
            AllowFacebookEvent.putIfNotEmpty(json, event.permissionDenied, "Permission Denied");
            AllowFacebookEvent.putIfNotEmpty(json, event.source, "Source");

            eventTracker.logEvent("ONB", "Allow Facebook", json, event);
        } catch (JSONException e) {
            Logger.error("HOST_MODULE", e);
        }
    }

    @Subscribe
    public final void onEvent(FailureEvent event) {
        try {
            JSONObject json = new JSONObject();

            AuthUtils.putIfNotEmpty("FailReason", event.failReason, json);
            AuthUtils.putIfNotEmpty("Source", event.source, json);

            // A FailureEvent is logged under the name "FB Response Failed", with the reason and
            // source only.
            eventTracker.logEvent("ONB", "FB Response Failed", json, event);
        } catch (JSONException e) {
            Logger.error("HOST_MODULE", e);
        }
    }

    @Subscribe
    public final void onEvent(UpdatePhoneNumberFailedEvent event) {
        try {
            // Same shape as the PhoneNumberUpdateVerificationEvent handler, but here a
            // JSONException is caught and logged instead of propagating.
            JSONObject json = event.toJson();
            json.put("PinSet", gopaySdk.isPinSet());
            eventTracker.shouldTrack("Update Phone Number Failed", json, event);
        } catch (JSONException e) {
            Logger.error("HOST_MODULE", e);
        }
    }

    @Subscribe
    public final void onEvent(EmailVerificationTriggered event) {
        // Both email-verification handlers forward the event's own toJson unchanged under a fixed
        // name.
        JSONObject json = event.toJson();
        eventTracker.shouldTrack("Email Verification Triggered", json, event);
    }

    @Subscribe
    public final void onEvent(EmailVerificationFailedEvent event) {
        JSONObject json = event.toJson();
        eventTracker.shouldTrack("Email Verification Failed", json, event);
    }

    @Subscribe
    public final void onEvent(VerifyEmailSelectedEvent event) {
        // Properties come from the static VerifyEmailSelectedEvent.createSourceJson, so nothing on
        // this event instance shapes the JSON.
        JSONObject json = VerifyEmailSelectedEvent.createSourceJson();
        eventTracker.shouldTrack("Verify Email Selected", json, event);
    }

    @Subscribe
    public final void onEvent(LoginEvent2 event) {
        try {
            JSONObject json = new JSONObject();
            json.put("Source", event.source);
            // A LoginEvent2 is tracked as "Need Help Selected" with its source as the only
            // property.
            eventTracker.shouldTrack("Need Help Selected", json, event);
        } catch (JSONException e) {
            Logger.error("HOST_MODULE", e);
        }
    }

    @Subscribe
    public final void onEvent(EditProfileSavedEvent event) {
        try {
            JSONObject json = new JSONObject();
            // The value of getErrorTypes is sent under the "UpdateType" key, and the result is
            // tracked as "Edit Profile Selected".
            json.put("UpdateType", event.getErrorTypes());
            json.put("PinSet", event.getPinset());
            json.put("PinSet", gopaySdk.isPinSet());
            eventTracker.shouldTrack("Edit Profile Selected", json, event);
        } catch (JSONException e) {
            Logger.error("AuthLib", e);
        }
    }

    @Subscribe
    public final void onEvent(FacebookAuthDoneEvent event) {
        // Uses the three-string shouldTrack overload, the same shape as the last_device_update
        // call, with customerId and token taken from the event.
        eventTracker.shouldTrack(event.customerId, "FB Auth Done", event.token);
    }

    @Subscribe
    public final void onEvent(AppLaunchEvent event) {
        try {
            JSONObject json = new JSONObject();

            AuthUtils.putIfNotEmpty("SelectedLanguagePreference", event.selectedLanguagePreference, json);
            AuthUtils.putIfNotEmpty("Source", event.source, json);

            // An AppLaunchEvent is logged as "Language Preference Updated", carrying only the
            // selected language and source.
            eventTracker.logEvent("ONB", "Language Preference Updated", json, event);
        } catch (JSONException e) {
            Logger.error("AuthLib", e);
        }
    }

    @Subscribe
    public final void onEvent(LoggedInDevicesViewEvent event) {
        try {
            // The Logged In Devices handlers call trackEvent, which takes only the name and JSON,
            // so the event object is not passed on.
            EventLogger eventLogger = eventTracker;
            JSONObject json = new JSONObject();
            AuthUtils.putIfNotEmpty("Source", event.source, json);
            // String.valueOf turns the count into text so it can go through putIfNotEmpty; a count
            // of 3 is sent as the string "3".
            AuthUtils.putIfNotEmpty("DeviceCount", String.valueOf(event.deviceCount), json);

            eventLogger.trackEvent("Logged In Devices View", json);
        } catch (JSONException e) {
            Logger.error("AuthLib", e);
        }
    }

    @Subscribe
    public final void onEvent(LoggedInDevicesCtaClickEvent event) {
        try {
            EventLogger eventLogger = eventTracker;
            JSONObject json = new JSONObject();
            // The CTA click carries the CTA name in place of a source, plus the same stringified
            // device count.
            AuthUtils.putIfNotEmpty("CtaName", event.ctaName, json);
            AuthUtils.putIfNotEmpty("DeviceCount", String.valueOf(event.deviceCount), json);

            eventLogger.trackEvent("Logged In Devices CTA Click", json);
        } catch (JSONException e) {
            Logger.error("AuthLib", e);
        }
    }

    @Subscribe
    public final void onEvent(LoggedInDevicesSelectedEvent event) {
        try {
            EventLogger eventLogger = eventTracker;
            JSONObject json = new JSONObject();
            // The selection event carries only its source, with no device count.
            AuthUtils.putIfNotEmpty("Source", event.source, json);

            eventLogger.trackEvent("Logged In Devices Selected", json);
        } catch (JSONException e) {
            Logger.error("AuthLib", e);
        }
    }
}
