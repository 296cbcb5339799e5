/*
 * Defines a closed set of action values: an abstract base whose only constructors are a private
 * no-arg one and a public one taking a marker byte, plus nested final subclasses that each carry a
 * screen class and the fields for one kind of action. The data subclasses are immutable apart from
 * OpenProfile, whose public fields are assigned after construction. ActionTypeAux and Noop carry
 * no data and are singletons reached through INSTANCE. Constructors reject null for the parameters
 * passed to Intrinsics.checkNotNullParameter, which throws before any field is set. Only ShowError
 * and UpdateState override equals, hashCode and toString, so every other action compares by
 * identity.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.app.api.signin.SignInVerificationTrigerredResponse;

public abstract class Action6 {

    /**
     * Carries no data, and its private constructor leaves INSTANCE as the only instance, so
     * reference comparison is enough to recognise it.
     */
    public static final class ActionTypeAux extends Action6 {
        public static final ActionTypeAux INSTANCE = new ActionTypeAux();

        private ActionTypeAux() {
        }
    }

    /**
     * authData is private and this class has no accessor for it, so outside code can read only
     * screen.
     */
    public static final class AuthActionEvent extends Action6 {
        private final AuthData authData;
        public final Class<? extends Object> screen;

        public AuthActionEvent(AuthData authData, Class<? extends Object> currentScreen) {
            Intrinsics.checkNotNullParameter(authData, "authData");
            Intrinsics.checkNotNullParameter(currentScreen, "currentScreen");
            this.authData = authData;
            this.screen = currentScreen;
        }
    }

    /**
     * Holds only the screen, which must be non-null.
     */
    public static final class BackAction extends Action6 {
        public final Class<? extends Object> screen;

        public BackAction(Class<? extends Object> currentScreen) {
            Intrinsics.checkNotNullParameter(currentScreen, "currentScreen");
            this.screen = currentScreen;
        }
    }

    /**
     * Same shape as AuthActionEvent: both arguments must be non-null, and only screen is readable
     * from outside.
     */
    public static final class ChangeMode extends Action6 {
        private final AuthData authData;
        public final Class<? extends Object> screen;

        public ChangeMode(AuthData authData, Class<? extends Object> currentScreen) {
            Intrinsics.checkNotNullParameter(authData, "authData");
            Intrinsics.checkNotNullParameter(currentScreen, "currentScreen");
            this.authData = authData;
            this.screen = currentScreen;
        }
    }

    public static final class Navigate extends Action6 {
        public final Class<? extends Object> screen;
        private final String countryCode;

        public Navigate(Class currentScreen) {
            // The one-argument form takes a raw Class and fills countryCode with the literal "+62"
            // by delegating to the two-argument constructor.
            this(currentScreen, "+62");
        }

        /**
         * Only currentScreen is checked, so countryCode may be null.
         */
        public Navigate(Class<? extends Object> currentScreen, String countryCode) {
            Intrinsics.checkNotNullParameter(currentScreen, "currentScreen");
            this.screen = currentScreen;
            this.countryCode = countryCode;
        }
    }

    /**
     * Carries nothing, and its private constructor keeps INSTANCE as the only instance.
     */
    public static final class Noop extends Action6 {
        public static final Noop INSTANCE = new Noop();

        private Noop() {
        }
    }

    public static final class OpenAuthentication extends Action6 {
        public final Class<? extends Object> screen;
        public final String value;
        public final String secondValue;
        public final String thirdValue;


        /**
         * Only currentScreen is null-checked, so value, secondValue and thirdValue may each be
         * null.
         */
        public OpenAuthentication(Class<? extends Object> currentScreen, String value, String secondValue, String thirdValue) {
            Intrinsics.checkNotNullParameter(currentScreen, "currentScreen");
            this.screen = currentScreen;
            this.value = value;
            this.secondValue = secondValue;
            this.thirdValue = thirdValue;
        }
    }

    public static final class OpenCountryPicker extends Action6 {
        public final Class<? extends Object> screen;

        public OpenCountryPicker(Class<? extends Object> currentScreen) {
            Intrinsics.checkNotNullParameter(currentScreen, "currentScreen");
            screen = currentScreen;
        }
    }

    public static final class OpenOnBoarding extends Action6 {
        public final Class<? extends Object> screen;

        public OpenOnBoarding(Class<? extends Object> currentScreen) {
            Intrinsics.checkNotNullParameter(currentScreen, "currentScreen");
            this.screen = currentScreen;
        }
    }

    /**
     * Unlike the other actions, the fields are mutable and start as null, so the creator must
     * assign screen, phone and countryCode after construction. The protected constructor of this
     * final class can be called only from this package.
     */
    public static final class OpenProfile extends Action6 {
        public Class<? extends Object> screen;
        public String phone;
        public String countryCode;

        protected OpenProfile() {
        }
    }

    public static final class OpenWithArgs extends Action6 {
        public final String email;
        public final String phone;
        public final String name;
        public final String countryCode;
        public final String otpIntimationMessage;
        public final Class<? extends Object> screen;
        public final boolean flag;
        public final String extraValue;
        public final String extraValueTwo;

        /**
         * The last three parameters are stored under other names: isFavourite becomes flag,
         * accountId becomes extraValue and phoneCountryCode becomes extraValueTwo. Neither of the
         * last two is null-checked, so both may be null.
         */
        public OpenWithArgs(String email, String phone, String name, String countryCode, String otpIntimationMessage, Class<? extends Object> currentScreen, boolean isFavourite, String accountId, String phoneCountryCode) {
            Intrinsics.checkNotNullParameter(email, "email");
            Intrinsics.checkNotNullParameter(phone, "phone");
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(countryCode, "countryCode");
            Intrinsics.checkNotNullParameter(otpIntimationMessage, "otpIntimationMessage");
            Intrinsics.checkNotNullParameter(currentScreen, "currentScreen");
            this.email = email;
            this.phone = phone;
            this.name = name;
            this.countryCode = countryCode;
            this.otpIntimationMessage = otpIntimationMessage;
            this.screen = currentScreen;
            this.flag = isFavourite;
            this.extraValue = accountId;
            this.extraValueTwo = phoneCountryCode;
        }
    }

    public static final class OpenWithFlag extends Action6 {
        public final String countryCode;
        private boolean active;
        public final Class<? extends Object> screen;

        /**
         * active is private, is set to true here, and nothing in this class changes it, so every
         * instance holds true.
         */
        public OpenWithFlag(String countryCode, Class<? extends Object> currentScreen) {
            Intrinsics.checkNotNullParameter(countryCode, "countryCode");
            Intrinsics.checkNotNullParameter(currentScreen, "currentScreen");
            this.countryCode = countryCode;
            this.active = true;
            this.screen = currentScreen;
        }
    }

    public static final class OpenWithTitle extends Action6 {
        public final String extra;
        public final String otpIntimationMessage;
        public final String fbToken;
        public final String extraTwo;

        /**
         * This action has no screen field. Only otpIntimationMessage and fbToken are checked, so
         * extra and extraTwo (from phoneCountryCode) may be null.
         */
        public OpenWithTitle(String extra, String otpIntimationMessage, String fbToken, String phoneCountryCode) {
            Intrinsics.checkNotNullParameter(otpIntimationMessage, "otpIntimationMessage");
            Intrinsics.checkNotNullParameter(fbToken, "fbToken");
            this.extra = extra;
            this.otpIntimationMessage = otpIntimationMessage;
            this.fbToken = fbToken;
            this.extraTwo = phoneCountryCode;
        }
    }

    /**
     * Unlike AuthActionEvent and ChangeMode, authData is public here and can be read by the
     * handler.
     */
    public static final class ShowDialog extends Action6 {
        public final AuthData authData;
        public final Class<? extends Object> screen;

        public ShowDialog(AuthData authData, Class<? extends Object> currentScreen) {
            Intrinsics.checkNotNullParameter(authData, "authData");
            Intrinsics.checkNotNullParameter(currentScreen, "currentScreen");
            this.authData = authData;
            this.screen = currentScreen;
        }
    }

    public static final class ShowError extends Action6 {
        public final Class<? extends Object> screen;
        public final String otpIntimationMessage;
        public final String name;
        public final String phone;
        public final String countryCode;
        public final String email;
        public final String signUpToken;

        /**
         * All seven parameters are checked, so every field of a constructed ShowError is non-null.
         */
        public ShowError(Class<? extends Object> currentScreen, String otpIntimationMessage, String name, String phone, String countryCode, String email, String signUpToken) {
            Intrinsics.checkNotNullParameter(currentScreen, "currentScreen");
            Intrinsics.checkNotNullParameter(otpIntimationMessage, "otpIntimationMessage");
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(phone, "phone");
            Intrinsics.checkNotNullParameter(countryCode, "countryCode");
            Intrinsics.checkNotNullParameter(email, "email");
            Intrinsics.checkNotNullParameter(signUpToken, "signUpToken");
            this.screen = currentScreen;
            this.otpIntimationMessage = otpIntimationMessage;
            this.name = name;
            this.phone = phone;
            this.countryCode = countryCode;
            this.email = email;
            this.signUpToken = signUpToken;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof ShowError) {
                    ShowError showError = (ShowError) other;
                    if (Intrinsics.areEqual(this.screen, showError.screen) && Intrinsics.areEqual(this.otpIntimationMessage, showError.otpIntimationMessage) && Intrinsics.areEqual(this.name, showError.name) && Intrinsics.areEqual(this.phone, showError.phone) && Intrinsics.areEqual(this.countryCode, showError.countryCode) && Intrinsics.areEqual(this.email, showError.email) && Intrinsics.areEqual(this.signUpToken, showError.signUpToken)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            Class<? extends Object> cls = this.screen;
            int hashCode = (cls != null ? cls.hashCode() : 0) * 31;
            String str = this.otpIntimationMessage;
            hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
            str = this.name;
            hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
            str = this.phone;
            hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
            str = this.countryCode;
            hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
            str = this.email;
            hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
            str = this.signUpToken;
            return hashCode + (str != null ? str.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "SIGN_UP_VERIFICATION(currentScreen=" + this.screen + ", otpIntimationMessage=" + this.otpIntimationMessage + ", name=" + this.name + ", phone=" + this.phone + ", countryCode=" + this.countryCode + ", email=" + this.email + ", signUpToken=" + this.signUpToken + ")";
        }
    }

    public static final class SignInRequested extends Action6 {
        public final Class<? extends Object> screen;
        public final String countryCode;
        public final String phone;

        // bit 2 of defaults selects the default country code
        public SignInRequested(Class currentScreen, String countryCode, int defaults) {
            // defaults is a mask. For example, defaults = 2 gives (2 & 2) != 0, so "+62" is used
            // and the countryCode argument is ignored. With defaults = 0 the given countryCode is
            // kept. Either way phone is null through this path.
            this(currentScreen, (defaults & 2) != 0 ? "+62" : countryCode, null);
        }

        /**
         * Only currentScreen is checked, so countryCode and phone may be null.
         */
        public SignInRequested(Class<? extends Object> currentScreen, String countryCode, String phone) {
            Intrinsics.checkNotNullParameter(currentScreen, "currentScreen");
            this.screen = currentScreen;
            this.countryCode = countryCode;
            this.phone = phone;
        }
    }

    public static final class UpdateState extends Action6 {
        public final Class<? extends Object> screen;
        public final SignInVerificationTrigerredResponse otpResponse;
        public final String countryCode;
        public final String phone;

        /**
         * otpResponse is not checked and may be null, while countryCode and phone must be present.
         */
        public UpdateState(Class<? extends Object> currentScreen, SignInVerificationTrigerredResponse otpResponse, String countryCode, String phone) {
            Intrinsics.checkNotNullParameter(currentScreen, "currentScreen");
            Intrinsics.checkNotNullParameter(countryCode, "countryCode");
            Intrinsics.checkNotNullParameter(phone, "phone");
            this.screen = currentScreen;
            this.otpResponse = otpResponse;
            this.countryCode = countryCode;
            this.phone = phone;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof UpdateState) {
                    UpdateState updateState = (UpdateState) other;
                    if (Intrinsics.areEqual(this.screen, updateState.screen) && Intrinsics.areEqual(this.otpResponse, updateState.otpResponse) && Intrinsics.areEqual(this.countryCode, updateState.countryCode) && Intrinsics.areEqual(this.phone, updateState.phone)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            Class<? extends Object> cls = this.screen;
            int hashCode = (cls != null ? cls.hashCode() : 0) * 31;
            SignInVerificationTrigerredResponse signInVerificationTrigerredResponse = this.otpResponse;
            hashCode = (hashCode + (signInVerificationTrigerredResponse != null ? signInVerificationTrigerredResponse.hashCode() : 0)) * 31;
            String str = this.countryCode;
            hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
            str = this.phone;
            return hashCode + (str != null ? str.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "SUBMIT_SIGN_IN(currentScreen=" + this.screen + ", otpResponse=" + this.otpResponse + ", countryCode=" + this.countryCode + ", phone=" + this.phone + ")";
        }
    }

    /**
     * Nested subclasses reach this private constructor through their implicit super() calls.
     */
    private Action6() {
    }

    /**
     * The marker byte is ignored. This is the only constructor code outside Action6 can use to
     * subclass it.
     */
    public Action6(byte marker) {
        this();
    }
}
