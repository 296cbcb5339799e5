/*
 * An immutable record of a completed sign-up that posts itself to an EventBus when register is
 * called. countryCode and signUpSource are checked for null at construction, while the other four
 * fields may be null. equals and hashCode use all six fields; null values compare equal and hash
 * as 0.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

public final class SignUpSuccessEvent extends BaseEventSubscriber implements EventBusRegistrar {

    public final String email;
    public final String name;
    public final String phoneNumber;
    public final String countryCode;
    public final String signUpSource;
    public final String signedUpCountry;

    public SignUpSuccessEvent(String email, String name, String phoneNumber, String countryCode, String signUpSource, String signedUpCountry) {
        // Only these two parameters are checked, and a null here throws before any field is
        // assigned.
        Intrinsics.checkParameterIsNotNull(countryCode, "countryCode");
        Intrinsics.checkParameterIsNotNull(signUpSource, "signUpSource");
        this.email = email;
        this.name = name;
        this.phoneNumber = phoneNumber;
        this.countryCode = countryCode;
        this.signUpSource = signUpSource;
        this.signedUpCountry = signedUpCountry;
    }

    @Override
    public final void register(EventBus eventBus) {
        Intrinsics.checkParameterIsNotNull(eventBus, "eventBus");
        // Posting is the whole registration step, and the bus delivers this object to subscribers
        // of its type.
        eventBus.post(this);
    }

    @Override
    public final boolean equals(Object other) {
        // Same reference returns true at once. Otherwise all six fields must match under
        // null-aware equality.
        if (this != other) {
            if (other instanceof SignUpSuccessEvent) {
                SignUpSuccessEvent event = (SignUpSuccessEvent) other;
                if (Intrinsics.areEqual(email, event.email) && Intrinsics.areEqual(name, event.name) && Intrinsics.areEqual(phoneNumber, event.phoneNumber) && Intrinsics.areEqual(countryCode, event.countryCode) && Intrinsics.areEqual(signUpSource, event.signUpSource) && Intrinsics.areEqual(signedUpCountry, event.signedUpCountry)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int emailHash = email != null ? email.hashCode() : 0;
        int nameHash = name != null ? name.hashCode() : 0;
        int phoneHash = phoneNumber != null ? phoneNumber.hashCode() : 0;
        int countryHash = countryCode != null ? countryCode.hashCode() : 0;
        int sourceHash = signUpSource != null ? signUpSource.hashCode() : 0;
        // Fields are folded in declaration order with multiplier 31. If only signedUpCountry is
        // non-null, the result equals that string's own hashCode, because every earlier term is 0.
        return (((((emailHash * 31 + nameHash) * 31 + phoneHash) * 31 + countryHash) * 31 + sourceHash) * 31) + (signedUpCountry != null ? signedUpCountry.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The label reads SignUpSuccess rather than the full class name.
        return "SignUpSuccess(email=" + email + ", name=" + name + ", phoneNumber=" + phoneNumber + ", countryCode=" + countryCode + ", signUpSource=" + signUpSource + ", signedUpCountry=" + signedUpCountry + ")";
    }
}
