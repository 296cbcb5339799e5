/*
 * Acts as the app-facing wallet store: data questions go to a ContactsManager, small settings live
 * in a PreferenceStore's SharedPreferences, and PIN and fingerprint screens are launched through
 * SetPinDialogs. Construction starts the data client, wipes stored keys and PIN data when the
 * fingerprint setup is incomplete, and posts a GoPayPinPeopleProperties event describing the
 * fingerprint state. The PIN entry methods pick a numeric mode from the cached PIN status through
 * getPinState. They return -1 without launching anything when the context is not an Activity.
 * Helper methods resolve resource ids by name, and a logout event or clearCache empties the
 * preferences.
 */
package app.core;

import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;

import kotlin.jvm.internal.Intrinsics;
import rx.Subscription;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.obvaria.gopay.sdk.fingerprint.GoPayPinPeopleProperties;
import com.obvaria.gopay.sdk.network.response.DetailedProfileResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public final class GoPayPinManager implements ContactsStore {
    private final ContactsManager dataClient;
    private final PreferenceStore preferences;
    private final FingerprintAvailability userAuthUtils;
    private final SetPinDialogs pinSdk;
    private final Context context;
    private final EventBus eventBus;
    private final LanguageResolver userService;

    public GoPayPinManager(ContactsManager goPayDataClient, PreferenceStore goPayPreferences, SetPinDialogs goPayPinSdk, Context context, FingerprintAvailability goPayUserAuthenticationUtils, EventBus eventBus, LanguageResolver userService) {
        Intrinsics.checkNotNullParameter(goPayDataClient, "goPayDataClient");
        Intrinsics.checkNotNullParameter(goPayPreferences, "goPayPreferences");
        Intrinsics.checkNotNullParameter(goPayPinSdk, "goPayPinSdk");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(goPayUserAuthenticationUtils, "goPayUserAuthenticationUtils");
        Intrinsics.checkNotNullParameter(eventBus, "eventBus");
        Intrinsics.checkNotNullParameter(userService, "userService");
        dataClient = goPayDataClient;
        preferences = goPayPreferences;
        pinSdk = goPayPinSdk;
        this.context = context;
        userAuthUtils = goPayUserAuthenticationUtils;
        this.eventBus = eventBus;
        this.userService = userService;
        // Starts the data client's initialization as the first step of construction, before any
        // fetch can be made through this store.
        this.dataClient.initialize(this.context);
        FingerprintAvailability authUtils = userAuthUtils;
        Context storedContext = this.context;

        Intrinsics.checkNotNullParameter(storedContext, "context");
        // Setup counts as complete only when fingerprint hardware exists, the utils report an
        // enrolled fingerprint, and the preferences hold a cached user; if any one is missing, the
        // data below is cleared.
        boolean isFingerPrintSetupComplete = (
                (authUtils.isFingerprintHardwareAvailable(storedContext) && authUtils.hasFingerprintEnrolled(storedContext)) && authUtils.preferences.hasCachedUser());
        // Without a usable fingerprint setup, drop the stored keys, profile hash and PIN.
        if (!isFingerPrintSetupComplete) {
            PreferenceStore goPayPreferences2 = preferences;
            goPayPreferences2.saveUserKeys(null, null);
            SharedPreferences.Editor editor = goPayPreferences2.preferences.edit();
            // SharedPreferences treats putting null as removing the key, so the hash and PIN
            // entries are deleted rather than stored as null; each edit is applied separately.
            editor.putString("user_profile_info_hash", (String) null);
            editor.apply();
            SharedPreferences.Editor editor2 = goPayPreferences2.preferences.edit();
            editor2.putString("user_pin", (String) null);
            editor2.apply();
        }
        EventBus eventBus2 = this.eventBus;
        // The customer id must be non-null; a null id makes the check below throw and aborts
        // construction.
        String id = this.userService.localeStore.getSessionCache().getCustomerId();
        Intrinsics.checkNotNullExpressionValue(id, "userService.customerId");
        boolean isFingerprintOn;
        Context context2 = this.context;
        Intrinsics.checkNotNullParameter(context2, "context");
        // A recorded security error forces fingerprint-on to false without asking
        // FingerprintManagerCompat; otherwise enrolment is read directly from the platform
        // manager.
        if (userAuthUtils.securityError) {
            isFingerprintOn = false;
        } else {
            FingerprintManagerCompat fingerprintManager = FingerprintManagerCompat.from(context2);
            Intrinsics.checkNotNullExpressionValue(fingerprintManager, "FingerprintManagerCompat.from(context)");
            isFingerprintOn = fingerprintManager.hasEnrolledFingerprints();
        }
        boolean fingerprintAuthAvailable = userAuthUtils.isFingerprintHardwareAvailable(this.context);
        boolean fingerprintAuthError = userAuthUtils.securityError;
        // The event reports the same completeness value used above for clearing data, together
        // with hardware availability and the security error flag, all computed at construction
        // time.
        eventBus2.post(new GoPayPinPeopleProperties(id, isFingerprintOn, fingerprintAuthAvailable, isFingerPrintSetupComplete, fingerprintAuthError));
    }

    @Override
    public final Subscription fetchProfile(long timeToLive, ResponseCallback<DetailedProfileResponse> detailedProfileResponseResponseCallback) {
        return dataClient.fetchProfile(timeToLive, detailedProfileResponseResponseCallback);
    }

    @Override
    public final Subscription refreshSession() {
        // timeToLive 0 sets the profile cutoff to now, so GoPayDataManager fetches from the
        // network unless the cached stamp is not older than the current instant. No callback is
        // passed, so only the cache and the listeners see the result.
        return dataClient.fetchBasicProfile(0L, null);
    }

    @Override
    public final Subscription fetchBalance(long timeToLive, ResponseCallback<Long> responseCallback) {
        return dataClient.fetchBalance(timeToLive, responseCallback);
    }

    @Override
    public final Long getBalance() {
        GoPayLastKnownBalance goPayLastKnownBalance = dataClient.getLastKnownBalance();
        Long balance;
        // Returns null, not zero, when no balance has been cached, so callers can tell an unknown
        // balance from an empty one.
        if (goPayLastKnownBalance != null) {
            balance = goPayLastKnownBalance.balance;
        } else {
            balance = null;
        }
        return balance;
    }

    @Override
    public final GoPayLastKnownBalance getLastKnownBalance() {
        return dataClient.getLastKnownBalance();
    }

    @Override
    public final LastKnownKycStatus getLastKnownKycStatus() {
        return dataClient.getLastKnownKycStatus();
    }

    @Override
    public final LastKnownP2PStatus getP2pStatus() {
        return dataClient.getLastKnownP2pStatus();
    }

    @Override
    public final LastKnownPinStatus getPinStatus() {
        return dataClient.getLastKnownPinStatus();
    }

    @Override
    public final boolean isWalletBlocked() {
        // Answers from the data client's isRegistered, which GoPayDataManager takes from the
        // store's isUserLocked flag.
        return dataClient.isRegistered();
    }

    @Override
    public final String getDefaultAccountNumber() {
        String defaultValue2 = "";
        // Defaults to an empty string when unset; hasDefaultAccount treats that empty value as no
        // account.
        defaultValue2 = this.preferences.preferences.getString("default_account_number", defaultValue2);
        Intrinsics.checkNotNullExpressionValue(defaultValue2, "sharedPreference.getStri\u2026FAULT_ACCOUNT_NUMBER, \"\")");
        return defaultValue2;
    }

    @Override
    public final String getDefaultAccountName() {
        String defaultValue2 = "";
        defaultValue2 = this.preferences.preferences.getString("default_account_name", defaultValue2);
        Intrinsics.checkNotNullExpressionValue(defaultValue2, "sharedPreference.getStri\u2026DEFAULT_ACCOUNT_NAME, \"\")");
        return defaultValue2;
    }

    @Override
    public final boolean hasDefaultAccount() {
        String defaultValue2 = "";
        defaultValue2 = this.preferences.preferences.getString("default_account_number", defaultValue2);
        Intrinsics.checkNotNullExpressionValue(defaultValue2, "sharedPreference.getStri\u2026FAULT_ACCOUNT_NUMBER, \"\")");
        // Only the number decides: a stored name without a number still counts as no default
        // account.
        return ((CharSequence) defaultValue2).length() > 0;
    }

    @Override
    public final void setDefaultAccount(String name, String number) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(number, "accountNumber");
        PreferenceStore preferences1 = this.preferences;
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(number, "number");
        // Number and name go into one editor and one apply, so they are written together.
        SharedPreferences.Editor editor = preferences1.preferences.edit();
        editor.putString("default_account_number", number);
        editor.putString("default_account_name", name);
        editor.apply();
    }

    @Override
    public final void addCallback(ContactsCallback contactsStore$ContactsCallback) {
        Intrinsics.checkNotNullParameter(contactsStore$ContactsCallback, "listener");
        dataClient.addCallback(contactsStore$ContactsCallback);
    }

    @Override
    public final void removeCallback(ContactsCallback contactsStore$ContactsCallback) {
        Intrinsics.checkNotNullParameter(contactsStore$ContactsCallback, "listener");
        dataClient.removeCallback(contactsStore$ContactsCallback);
    }

    @Override
    public final void markWalletPinSet() {
        SharedPreferences.Editor editor2 = preferences.preferences.edit();
        String key = "is_wallet_pin_set";
        editor2.putBoolean(key, true);
        editor2.apply();
    }

    @Override
    public final Long getLastBalanceUpdate() {
        GoPayLastKnownBalance goPayLastKnownBalance = dataClient.getLastKnownBalance();
        // Null when nothing is cached, matching getBalance.
        return goPayLastKnownBalance != null ? goPayLastKnownBalance.timeStamp : null;
    }

    @Override
    public final boolean isPinSet() {
        return dataClient.isPinSet();
    }

    @Override
    public final boolean isKycApproved() {
        String kycStatus = dataClient.getLastKnownKycStatus().kycStatus;
        // A null status counts as not approved; the match ignores case, so APPROVED in any letter
        // case passes.
        return kycStatus != null && kycStatus.equalsIgnoreCase("APPROVED");
    }

    /** KYC waits for the user's documents while the status is SET_NOW. */
    @Override
    public final boolean isKycNotSubmitted() {
        // A null status yields false, because equalsIgnoreCase called on a literal accepts null.
        return "SET_NOW".equalsIgnoreCase(dataClient.getLastKnownKycStatus().kycStatus);
    }

    @Override
    public final void updateCustomer(String customerId, String authToken) {
        // Both values are written in one apply; a null value removes that key, so getCustomerId or
        // getAuthToken then returns null.
        SharedPreferences.Editor editor = preferences.preferences.edit();
        editor.putString("customer_id", customerId);
        editor.putString("auth_token", authToken);
        editor.apply();
    }

    @Override
    public final String getCustomerId() {
        return preferences.preferences.getString("customer_id", null);
    }

    @Override
    public final String getAuthToken() {
        return preferences.preferences.getString("auth_token", null);
    }

    @Override
    public final void clearCache() {
        // Clears every key in this preference file, including the default account, customer id,
        // auth token and wallet PIN flag.
        preferences.preferences.edit().clear().apply();
    }

    private static int getResId(Context context, String name, String type, String packageName) {
        // getIdentifier returns 0 when no resource of that name and type exists in the package, so
        // callers must check for 0 before using the id.
        return context.getResources().getIdentifier(name, type, packageName);
    }

    @Override
    public final int getColorResId(Context context, String name) {
        return getResId(context, name, "color", context.getPackageName());
    }

    @Override
    public final int getStringResId(Context context, String name) {
        return getResId(context, name, "string", context.getPackageName());
    }

    @Override
    public final int getStringResId(Context context, String name, String packageName) {
        // This overload looks the name up in the given package instead of the context's own
        // package.
        return getResId(context, name, "string", packageName);
    }

    @Override
    public final int getDrawableResId(Context context, String name) {
        return getResId(context, name, "drawable", context.getPackageName());
    }

    @Override
    public final int getDrawableResId(Context context, String name, String packageName) {
        return getResId(context, name, "drawable", packageName);
    }

    @Override
    public final int getIdResId(Context context, String name) {
        return getResId(context, name, "id", context.getPackageName());
    }

    @Subscribe
    public final void onEvent(LogoutEvent logOutEvent) {
        Intrinsics.checkNotNullParameter(logOutEvent, "logOutEvent");
        preferences.preferences.edit().clear().apply();
    }

    // Pin flow mode: 5 when no limits are known yet, 1 when no PIN is set, else 3 or 2.
    private final int getPinState(boolean lastKnownPinStatus) {
        LastKnownPinStatus getLastKnownLimits = dataClient.getLastKnownPinStatus();
        // A zero or negative timeStamp means no PIN status has been cached yet, which gives mode 5
        // whatever pinStatus says.
        if (getLastKnownLimits.timeStamp > 0L) {
            if (!getLastKnownLimits.pinStatus) {
                return 1;
            }
            // Only openPinVerify passes true, so only it gets 3 for a set PIN;
            // setPinActivationDialog and startPinFlow pass false and get 2.
            if (lastKnownPinStatus) {
                return 3;
            }
            return 2;
        }
        return 5;
    }

    @Override
    public final void setPinActivationDialog(PinActivationDialog pinActivationDialog) {
        Intrinsics.checkNotNullParameter(pinActivationDialog, "onBoardingDialogBuilder");
        SetPinDialogs pinDialogsSdk = pinSdk;
        // The mode is computed once, before the dialog is shown, and handed to the set-now
        // listener; a later change in PIN status does not update it.
        int pinState = getPinState(false);
        Intrinsics.checkNotNullParameter(pinActivationDialog, "onBoardingDialogBuilder");
        Context context2 = pinActivationDialog.context;
        Intrinsics.checkNotNullExpressionValue(context2, "onBoardingDialogBuilder.context");
        View view = LayoutInflater.from(context2).inflate(com.obvaria.app.kilatrewrite.R.layout.layout_on_boarding_pin, null);
        // The dialog wraps the inflated view, so the two click listeners below can be attached to
        // its text views after creation.
        Dialog dialog = SetPinDialogs.createSetPinDialog(context2, view, pinActivationDialog);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        ((TextView) view.findViewById(com.obrivia.app.R.id.txt_set_pin_now)).setOnClickListener(new SetPinStartListener(pinDialogsSdk, pinActivationDialog, context2, pinState, dialog));
        ((TextView) view.findViewById(com.obrivia.app.R.id.txt_set_pin_later)).setOnClickListener(new SetPinDismissListener(pinDialogsSdk, pinActivationDialog, dialog));
        dialog.show();
    }

    @Override
    public final int startPinFlow(Context context, String source, String extra) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(source, "source");
        boolean canEnableFingerPrint = false;
        if (context instanceof Activity) {
            int pinState = getPinState(canEnableFingerPrint);
            // Mode 2 means a PIN is set; if the fingerprint setup is also complete, fingerprint
            // verification replaces the PIN screen. For example, a user with a PIN but no enrolled
            // fingerprint goes on to the PIN screen with mode 2.
            if (pinState == 2) {
                FingerprintAvailability userAuthUtils2 = userAuthUtils;
                Intrinsics.checkNotNullParameter(context, "context");
                boolean isFingerPrintSetupComplete = (
                        (userAuthUtils2.isFingerprintHardwareAvailable(context) && userAuthUtils2.hasFingerprintEnrolled(context)) && userAuthUtils2.preferences.hasCachedUser()
                );
                if (isFingerPrintSetupComplete) {
                    return SetPinDialogs.startVerifyFingerprint((Activity) context, source, extra);
                }
            }
            return SetPinDialogs.startGoPayPinForResult(context, source, pinState, extra, 16);
        }
        // A return of -1 signals that nothing was launched because the context is not an Activity.
        return -1;
    }

    @Override
    public final int openPinSetup(Context context, String source) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(source, "source");
        if (context instanceof Activity) {
            // Always opens mode 1, the mode getPinState uses when no PIN is set, whatever the
            // cached status says.
            return SetPinDialogs.startGoPayPinForResult(context, source, 1, null, 24);
        }
        return -1;
    }

    @Override
    public final int openPinChange(Context context, String source) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(source, "source");
        if (context instanceof Activity) {
            // With a PIN set, the change flow uses mode 6; without one it uses mode 1, like
            // openPinSetup but with flag 16 instead of 24.
            if (dataClient.getLastKnownPinStatus().pinStatus) {
                String defaultStr = "";
                return SetPinDialogs.startGoPayPinForResult(context, source, 6, defaultStr, 16);
            }
            String defaultStr = "";
            return SetPinDialogs.startGoPayPinForResult(context, source, 1, defaultStr, 16);
        }
        return -1;
    }

    @Override
    public final int openPinVerify(Context context, String source) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(source, "source");
        if (context instanceof Activity) {
            // getPinState(true) gives 3 for a set PIN, 1 when none is set, and 5 when no status is
            // cached.
            return SetPinDialogs.startGoPayPinForResult(context, source, getPinState(true), "", 16);
        }
        return -1;
    }

    @Override
    public final int openPinReset(Context context, String source) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(source, "source");
        if (context instanceof Activity) {
            // Reset uses mode 4 only when a PIN is set; otherwise the user is sent to mode 1.
            if (dataClient.getLastKnownPinStatus().pinStatus) {
                return SetPinDialogs.startGoPayPinForResult(context, source, 4, "", 16);
            }
            String str = "";
            return SetPinDialogs.startGoPayPinForResult(context, source, 1, str, 16);
        }
        return -1;
    }

    @Override
    public final int openPinFromSource(Context context, String extra, String source) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(source, "source");
        if (context instanceof Activity) {
            // The arguments pass through in this method's order, extra before source.
            return SetPinDialogs.startEnableFingerprint((Activity) context, extra, source);
        }
        return -1;
    }

    @Override
    public final Subscription subscribe(ContactSelectionListener contactsStore$ContactSelectionListener) {
        Intrinsics.checkNotNullParameter(contactsStore$ContactSelectionListener, "listener");
        return dataClient.subscribe(contactsStore$ContactSelectionListener);
    }
}
