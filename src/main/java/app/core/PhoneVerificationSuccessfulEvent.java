/*
 * Reports a successful phone verification built from an AuthState, the verification code and an
 * auth service. Its reporting fields are filled from these only when register runs, just before
 * the object posts itself to the EventBus. toJson reads those fields, so it must be called after
 * register. Before that, signUpSource is null and toJson throws. equals, hashCode and toString use
 * only the three constructor values.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public final class PhoneVerificationSuccessfulEvent extends BaseEventSubscriber implements EventBusRegistrar {

    private final AuthState state;
    private final String verificationCode;
    private final CoreAuthService coreAuth;
    private String name;
    private String phone;
    private String email;
    private Integer signUpSource;
    private String userId;
    private String internationalCode;

    public PhoneVerificationSuccessfulEvent(AuthState state, String verificationCode,
                                            CoreAuthService coreAuth) {
        Intrinsics.checkParameterIsNotNull(state, "state");
        Intrinsics.checkParameterIsNotNull(verificationCode, "verificationCode");
        Intrinsics.checkParameterIsNotNull(coreAuth, "coreAuth");
        this.state = state;
        this.verificationCode = verificationCode;
        this.coreAuth = coreAuth;
    }

    @Override
    public final void register(EventBus eventBus) {
        Intrinsics.checkParameterIsNotNull(eventBus, "eventBus");
        // Values are copied from state at this moment, so later changes to state are not seen
        // unless register runs again.
        name = state.name;
        email = state.email;
        phone = state.phone;
        // sign-up source code: 7 when the state carries a social id, otherwise 6
        signUpSource = state.facebookRequestToken != null ? Integer.valueOf(7) : Integer.valueOf(6);
        // The user id comes from the auth service's session cache at registration time.
        userId = coreAuth.getSessionCache().getUserId();
        internationalCode = state.countryCode;
        eventBus.post(this);
    }

    public final JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Name", name);
            jsonObject.put("Phone", phone);
            jsonObject.put("VerificationCode", verificationCode);
            Number number = signUpSource;
            // Only register sets signUpSource. The exception thrown here escapes toJson, because
            // only JSONException is caught.
            if (number == null) Intrinsics.throwNpe();
            // The numeric source, 6 or 7, is turned into a label by AuthUtils.getOtpTypeLabel
            // before it is written.
            jsonObject.put("SignUpSource", AuthUtils.getOtpTypeLabel(number.intValue()));
            jsonObject.put("UserID", userId);
            jsonObject.put("Email", email);
            jsonObject.put("InternationalCode", internationalCode);
            // Redesign has the same constant value in every event.
            jsonObject.put("Redesign", "Yes");
        } catch (JSONException exception) {
            // On a put failure, the JSON keeps only the entries written before it. Null strings
            // are left out, because org.json removes a key whose value is null.
            Logger.error("PhoneVerificationSuccessfulEvent", exception);
        }

        return jsonObject;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PhoneVerificationSuccessfulEvent) {
                PhoneVerificationSuccessfulEvent event = (PhoneVerificationSuccessfulEvent) other;
                // Fields filled by register are left out, so two events with the same state, code
                // and service compare equal even if they were registered at different times.
                if (Intrinsics.areEqual(state, event.state) && Intrinsics.areEqual(verificationCode, event.verificationCode) && Intrinsics.areEqual(coreAuth, event.coreAuth)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        AuthState state = this.state;
        int authStateHash = (state != null ? state.hashCode() : 0) * 31;

        String verificationCode = this.verificationCode;
        CoreAuthService authDataSource = this.coreAuth;

        // Combines the three fields as (state * 31 + code) * 31 + service, with null counting as
        // 0.
        return ((authStateHash + (verificationCode != null ? verificationCode.hashCode() : 0)) * 31) + (authDataSource != null ? authDataSource.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "PhoneVerificationSuccessfulEvent(state=" + state + ", verificationCode=" + verificationCode + ", coreAuth=" + coreAuth + ")";
    }
}
