/*
 * Carries the data of an authentication flow as a value object: user details, session and OTP
 * tokens, Facebook linking data, and the screen and intent to use when the flow ends. First states
 * come from the mask constructor, which fills in defaults, and later states from copy, which
 * starts from an earlier state and a bitmask of fields to keep. Both masks use the same bit per
 * field, following the private constructor's parameter order from 1 for name to 262144 for
 * navigationTransformer. equals, hashCode and toString cover all 19 fields, so two states holding
 * the same values are interchangeable.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;

import com.obvaria.app.api.customer.Customer;
import com.obvaria.app.authui.NavigationTransformer;


public final class AuthState {
    /**
     * gcmToken, customer and isCountryPicking are private and have no accessor in this class, so
     * only copy, equals, hashCode and toString read them.
     */
    private final Customer customer;
    /**
     * Only copy can make this flag or isFbConnectNeeded true; the mask constructor always passes
     * false for both.
     */
    private final boolean isCountryPicking;
    final Class<? extends Object> currentScreen;
    public final String accessToken;
    public final String refreshToken;
    private final String gcmToken;
    public final String signInOtpToken;
    public final String signUpOtpToken;
    public final String name;
    public final String email;
    public final String phone;
    /**
     * The only non-final field, so it can be reassigned after construction; doing so changes
     * equals and hashCode, so a state should not be changed while it sits in a hash-based
     * collection.
     */
    public String countryCode;
    public final String updatedPhone;
    public final String facebookRequestToken;
    public final boolean isFbConnectNeeded;
    final Intent targetIntentOnFinish;
    public final NavigationTransformer navigationTransformer;
    public final String otpIntimationMessage;
    public final String deviceImprintingToken;

    /**
     * The only place the fields are assigned; the mask constructor and create both end here, and
     * its parameter order is the bit order used by both masks.
     */
    private AuthState(String name, String email, String phone,
                      String gcmToken, Customer customer, String accessToken, String updatedPhone,
                      String refreshToken, String signInOtpToken, String signUpOtpToken,
                      String countryCode, boolean isCountryPicking,
                      boolean isFbConnectNeeded, String facebookRequestToken,
                      String otpIntimationMessage,  Class<? extends Object> currentScreen, String deviceImprintingToken,
                      Intent targetIntentOnFinish, NavigationTransformer navigationTransformer) {
        super();
        // Every path that builds a state passes countryCode to Intrinsics.checkParameterIsNotNull first, so the mask constructor
        // defaults it to "" rather than null.
        Intrinsics.checkParameterIsNotNull(countryCode, "countryCode");
        this.targetIntentOnFinish = targetIntentOnFinish;
        this.currentScreen = currentScreen;
        this.navigationTransformer = navigationTransformer;
        this.name = name;
        this.email = email;
        this.phone = phone;
        this.gcmToken = gcmToken;
        this.customer = customer;
        this.accessToken = accessToken;
        this.updatedPhone = updatedPhone;
        this.refreshToken = refreshToken;
        this.signInOtpToken = signInOtpToken;
        this.signUpOtpToken = signUpOtpToken;
        this.countryCode = countryCode;
        this.isCountryPicking = isCountryPicking;
        this.facebookRequestToken = facebookRequestToken;
        this.isFbConnectNeeded = isFbConnectNeeded;
        this.otpIntimationMessage = otpIntimationMessage;
        this.deviceImprintingToken = deviceImprintingToken;
    }

    // Each set bit in mask replaces the matching argument with its default value
    public AuthState(String name, String email, String countryCode, String facebook_request_token,
              Class currentScreen, String deviceImprintingToken, Intent targetIntentOnFinish,
              NavigationTransformer navigationTransformer, int mask) {
        // Only name, email, countryCode, facebook_request_token, currentScreen,
        // deviceImprintingToken, targetIntentOnFinish and navigationTransformer can be set here;
        // phone, gcmToken, customer, updatedPhone, otpIntimationMessage and every token other than
        // the Facebook and imprinting ones always start null, and both flags false. For example
        // mask 0x400 keeps every given argument but sets countryCode to "", while mask 0 passes
        // all eight through unchanged.
        this((mask & 1) != 0 ? null : (name),
                (mask & 2) != 0 ? null : (email),
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                (mask & 0x400) != 0 ? "" : (countryCode),
                false,
                false,
                (mask & 0x2000) != 0 ? null : facebook_request_token,
                null,
                (0x8000 & mask) != 0 ? null : currentScreen,
                (0x10000 & mask) != 0 ? null : (deviceImprintingToken),
                (0x20000 & mask) != 0 ? null : targetIntentOnFinish,
                (0x40000 & mask) != 0 ? null : navigationTransformer);
    }

    public AuthState() {
        // 524287 is 2^19 - 1, so all 19 mask bits are set and every argument takes its default:
        // countryCode becomes "" and the other seven become null. The nulls passed here are
        // therefore never read.
        this((String) null,
                (String) null,
                (String) null,
                (String) null,
                (Class) null,
                (String) null,
                (Intent) null,
                (NavigationTransformer) null,
                524287);
    }

    /**
     * Same as the private constructor, but countryCode goes through Intrinsics.checkParameterIsNotNull once more before the
     * object is built.
     */
    private static AuthState create(String name,
                            String email, String phone,
                            String gcmToken, Customer customer,
                            String accessToken, String updatedPhone,
                            String refreshToken, String signInOtpToken,
                            String signUpOtpToken,
                            String countryCode,
                            boolean isCountryPicking,
                            boolean isFbConnectNeeded,
                            String facebookRequestToken,
                            String otpIntimationMessage,
                            Class<? extends Object> currentScreen,
                            String deviceImprintingToken,
                            Intent targetIntentOnFinish,
                            NavigationTransformer navigationTransformer) {
        Intrinsics.checkParameterIsNotNull(countryCode, "countryCode");
        return new AuthState(name, email, phone, gcmToken, customer, accessToken,
                updatedPhone, refreshToken, signInOtpToken, signUpOtpToken,
                countryCode, isCountryPicking, isFbConnectNeeded, facebookRequestToken,
                otpIntimationMessage, currentScreen, deviceImprintingToken,
                targetIntentOnFinish, navigationTransformer);
    }

    // Each set bit in mask keeps the value of the given state instead of the matching argument
    public static AuthState copy(AuthState state, String name, String email, String phone,
                                                 String gcmToken, Customer customer, String accessToken,
                                                 String updatedPhone,
                                                 String refreshToken, String signInOtpToken,
                                                 String signUpOtpToken, String countryCode,
                                                 boolean isCountryPicking, boolean isFbConnectNeeded,
                                                 String facebookRequestToken, String otpIntimationMessage,
                                                 Class currentScreen,
                                                 String deviceImprintingToken,
                                                 Intent targetIntentOnFinish,
                                                 NavigationTransformer navigationTransformer, int mask) {
        // The result's field at position i comes from state when bit 2^i is set and from the
        // argument otherwise. For example mask 524127, which is 524287 minus 32 and 128, keeps
        // everything from state except accessToken and refreshToken, which take the new arguments.
        // With mask 0 state is never read, since each ternary touches it only when its bit is set.
        return create((mask & 1) != 0 ? state.name : name,
                (mask & 2) != 0 ? state.email : email,
                (mask & 4) != 0 ? state.phone : phone,
                (mask & 8) != 0 ? state.gcmToken : gcmToken,
                (mask & 16) != 0 ? state.customer : customer,
                (mask & 32) != 0 ? state.accessToken : accessToken,
                (mask & 64) != 0 ? state.updatedPhone : updatedPhone,
                (mask & 128) != 0 ? state.refreshToken : refreshToken,
                (mask & 256) != 0 ? state.signInOtpToken : signInOtpToken,
                (mask & 512) != 0 ? state.signUpOtpToken : signUpOtpToken,
                (mask & 1024) != 0 ? state.countryCode : countryCode,
                (mask & 2048) != 0 ? state.isCountryPicking : isCountryPicking,
                (mask & 4096) != 0 ? state.isFbConnectNeeded : isFbConnectNeeded,
                (mask & 8192) != 0 ? state.facebookRequestToken : facebookRequestToken,
                (mask & 16384) != 0 ? state.otpIntimationMessage : otpIntimationMessage,
                (32768 & mask) != 0 ? state.currentScreen : currentScreen,
                (65536 & mask) != 0 ? state.deviceImprintingToken : deviceImprintingToken,
                (131072 & mask) != 0 ? state.targetIntentOnFinish : targetIntentOnFinish,
                (262144 & mask) != 0 ? state.navigationTransformer : navigationTransformer);
    }

    /**
     * Compares all 19 fields. Booleans are compared with == and the rest with Intrinsics.areEqual. Any field
     * added to the class must be added here and in hashCode, or equal states may hash differently.
     */
    // Destructuring order used by the sign-up form: name, email, country code, phone.
    public final String component1() {
        return this.name;
    }

    public final String component2() {
        return this.email;
    }

    public final String component3() {
        return this.countryCode;
    }

    public final String component4() {
        return this.phone;
    }

    public final boolean equals(Object other) {
        // The identity check returns true at once; otherwise any object that is not an AuthState,
        // null included, gives false.
        if (this != other) {
            if (other instanceof AuthState) {
                AuthState state = (AuthState) other;
                // The chain stops at the first differing field. Intrinsics.areEqual treats two
                // nulls as equal and otherwise calls equals on the first value, so customer,
                // currentScreen, targetIntentOnFinish and navigationTransformer are compared by
                // their own equals.
                return Intrinsics.areEqual(this.name, state.name) && Intrinsics.areEqual(this.email, state.email)
                        && Intrinsics.areEqual(this.phone, state.phone) && Intrinsics.areEqual(this.gcmToken,
                        state.gcmToken) && Intrinsics.areEqual(this.customer, state.customer)
                        && Intrinsics.areEqual(this.accessToken, state.accessToken)
                        && Intrinsics.areEqual(this.updatedPhone, state.updatedPhone)
                        && Intrinsics.areEqual(this.refreshToken, state.refreshToken)
                        && Intrinsics.areEqual(this.signInOtpToken, state.signInOtpToken)
                        && Intrinsics.areEqual(this.signUpOtpToken, state.signUpOtpToken)
                        && Intrinsics.areEqual(this.countryCode, state.countryCode)
                        && this.isCountryPicking == state.isCountryPicking
                        && this.isFbConnectNeeded == state.isFbConnectNeeded
                        && Intrinsics.areEqual(this.facebookRequestToken, state.facebookRequestToken)
                        && Intrinsics.areEqual(this.otpIntimationMessage, state.otpIntimationMessage)
                        && Intrinsics.areEqual(this.currentScreen, state.currentScreen)
                        && Intrinsics.areEqual(this.deviceImprintingToken, state.deviceImprintingToken)
                        && Intrinsics.areEqual(this.targetIntentOnFinish, state.targetIntentOnFinish)
                        && Intrinsics.areEqual(this.navigationTransformer, state.navigationTransformer);
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order as hash = (hash + fieldHash) * 31, with null
        // counting as 0; int overflow wraps, which changes only the number, not its agreement with
        // equals. For a state whose only non-default field is name "a" (hash 97), the result is 97
        // * 31^18, wrapped to an int.
        final int result = name != null ? name.hashCode() : 0;
        int hash = result * 31;
        int fieldHash = this.email != null ? this.email.hashCode() : 0;
        hash = (hash + fieldHash) * 31;
        String text = this.phone;
        fieldHash = text != null ? text.hashCode() : 0;
        hash = (hash + fieldHash) * 31;
        text = this.gcmToken;
        fieldHash = text != null ? text.hashCode() : 0;
        hash = (hash + fieldHash) * 31;
        Customer customer = this.customer;
        fieldHash = customer != null ? customer.hashCode() : 0;
        hash = (hash + fieldHash) * 31;
        text = this.accessToken;
        fieldHash = text != null ? text.hashCode() : 0;
        hash = (hash + fieldHash) * 31;
        text = this.updatedPhone;
        fieldHash = text != null ? text.hashCode() : 0;
        hash = (hash + fieldHash) * 31;
        text = this.refreshToken;
        fieldHash = text != null ? text.hashCode() : 0;
        hash = (hash + fieldHash) * 31;
        text = this.signInOtpToken;
        fieldHash = text != null ? text.hashCode() : 0;
        hash = (hash + fieldHash) * 31;
        text = this.signUpOtpToken;
        fieldHash = text != null ? text.hashCode() : 0;
        hash = (hash + fieldHash) * 31;
        text = this.countryCode;
        fieldHash = text != null ? text.hashCode() : 0;
        hash = (hash + fieldHash) * 31;
        // A boolean adds 1 when true and 0 when false; the check that follows leaves that value as
        // it is.
        fieldHash = this.isCountryPicking ? 1 : 0;
        if (fieldHash != 0) {
            fieldHash = 1;
        }
        hash = (hash + fieldHash) * 31;
        fieldHash = this.isFbConnectNeeded ? 1 : 0;
        if (fieldHash != 0) {
            fieldHash = 1;
        }
        hash = (hash + fieldHash) * 31;
        text = this.facebookRequestToken;
        fieldHash = text != null ? text.hashCode() : 0;
        hash = (hash + fieldHash) * 31;
        text = this.otpIntimationMessage;
        fieldHash = text != null ? text.hashCode() : 0;
        hash = (hash + fieldHash) * 31;
        Class<? extends Object> screen = this.currentScreen;
        fieldHash = screen != null ? screen.hashCode() : 0;
        hash = (hash + fieldHash) * 31;
        text = this.deviceImprintingToken;
        fieldHash = text != null ? text.hashCode() : 0;
        hash = (hash + fieldHash) * 31;
        Intent intent = this.targetIntentOnFinish;
        fieldHash = intent != null ? intent.hashCode() : 0;
        hash = (hash + fieldHash) * 31;
        NavigationTransformer transformer = this.navigationTransformer;
        fieldHash = transformer != null ? transformer.hashCode() : 0;

        // The last field is added without a final multiplication, so navigationTransformer's hash
        // has weight 1. The state from the no-argument constructor hashes to 0, because every
        // field is null, false or "", and "".hashCode() is 0.
        return hash + fieldHash;
    }

    @Override
    public final String toString() {
        // Prints every field, token values included, under the prefix "State(" rather than the
        // class name.
        return "State(name=" + this.name + ", email=" + this.email
                + ", phone=" + this.phone + ", gcmToken=" + this.gcmToken
                + ", customer=" + this.customer + ", accessToken=" + this.accessToken
                + ", updatedPhone=" + this.updatedPhone + ", refreshToken=" + this.refreshToken
                + ", signInOtpToken=" + this.signInOtpToken + ", signUpOtpToken=" + this.signUpOtpToken
                + ", countryCode=" + this.countryCode + ", isCountryPicking=" +
                this.isCountryPicking + ", isFbConnectNeeded=" + this.isFbConnectNeeded +
                ", facebookRequestToken=" + this.facebookRequestToken
                + ", otpIntimationMessage=" + this.otpIntimationMessage
                + ", currentScreen=" + this.currentScreen
                + ", deviceImprintingToken=" + this.deviceImprintingToken
                + ", targetIntentOnFinish=" + this.targetIntentOnFinish
                + ", navigationTransformer=" + this.navigationTransformer + ")";
    }
}
