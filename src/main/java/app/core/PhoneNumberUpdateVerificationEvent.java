/*
 * A value object describing a verification for a phone-number change. It can be converted to JSON,
 * and register posts the object itself to an EventBus rather than subscribing anything. equals,
 * hashCode and toString cover all five fields, including pinSet.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public final class PhoneNumberUpdateVerificationEvent extends BaseEventSubscriber implements EventBusRegistrar {

    private final String source;
    private final String oldPhoneNumber;
    private final String newPhoneNumber;
    private final String internationalCode;
    private final Boolean pinSet;

    public PhoneNumberUpdateVerificationEvent(String source, String oldPhoneNumber, String newPhoneNumber, String internationalCode, Boolean pinSet) {
        this.source = source;
        this.oldPhoneNumber = oldPhoneNumber;
        this.newPhoneNumber = newPhoneNumber;
        this.internationalCode = internationalCode;
        this.pinSet = pinSet;
    }

    public PhoneNumberUpdateVerificationEvent() {
        // The no-argument form leaves every string null and sets pinSet to false rather than null.
        this(null, null, null, null, false);
    }

    @Override
    public final void register(EventBus eventBus) {
        Intrinsics.checkParameterIsNotNull(eventBus, "eventBus");
        eventBus.post(this);
    }

    /**
     * A JSONException from put is caught and logged, so the object holds whatever was added before
     * the failure. Putting a null value removes the key in org.json, so null fields are absent
     * from the output.
     */
    public final JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("Source", source);
            jsonObject.put("OldPhoneNumber", oldPhoneNumber);
            jsonObject.put("NewPhoneNumber", newPhoneNumber);
            // pinSet is not written to the JSON.
            jsonObject.put("InternationalCode", internationalCode);
        } catch (JSONException exception) {
            Logger.error("CORE_LOG", exception);
        }

        return jsonObject;
    }

    @Override
    public final boolean equals(Object other) {
        // Same reference returns true at once. Otherwise each field is compared with null-aware
        // equality.
        if (this != other) {
            if (other instanceof PhoneNumberUpdateVerificationEvent) {
                PhoneNumberUpdateVerificationEvent event = (PhoneNumberUpdateVerificationEvent) other;
                if (Intrinsics.areEqual(source, event.source) && Intrinsics.areEqual(oldPhoneNumber, event.oldPhoneNumber) && Intrinsics.areEqual(newPhoneNumber, event.newPhoneNumber)
                        && Intrinsics.areEqual(internationalCode, event.internationalCode) && Intrinsics.areEqual(pinSet, event.pinSet)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int sourceHash = source != null ? source.hashCode() : 0;
        int oldPhoneHash = oldPhoneNumber != null ? oldPhoneNumber.hashCode() : 0;
        int newPhoneHash = newPhoneNumber != null ? newPhoneNumber.hashCode() : 0;
        int codeHash = internationalCode != null ? internationalCode.hashCode() : 0;
        // Fields are folded in declaration order with multiplier 31, and null counts as 0. With
        // only pinSet set to false, every earlier term is 0 and the result is
        // Boolean.FALSE.hashCode(), which is 1237.
        return ((((sourceHash * 31 + oldPhoneHash) * 31 + newPhoneHash) * 31 + codeHash) * 31) + (pinSet != null ? pinSet.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "PhoneNumberUpdateVerificationEvent(source=" + source + ", oldPhoneNumber=" + oldPhoneNumber + ", newPhoneNumber=" + newPhoneNumber + ", internationalCode=" + internationalCode + ", pinSet=" + pinSet + ")";
    }
}
