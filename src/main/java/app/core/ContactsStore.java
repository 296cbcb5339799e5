/*
 * Declares a store contract that shares ContactManager-style fetch, callback, subscribe and status
 * methods. It adds customer id and auth token, session refresh, cache clearing, balance and
 * wallet-block state, and a default account name and number. It also adds lookups of Android
 * resource ids by name, optionally in another package, and int-returning calls that open PIN
 * setup, change, verify and reset flows. Methods returning Subscription hand back an RxJava
 * Subscription that the caller can unsubscribe.
 */
package app.core;

import rx.Subscription;

import android.content.Context;

import com.obvaria.gopay.sdk.network.response.DetailedProfileResponse;

public interface ContactsStore {

    /**
     * Passed to subscribe: onSelected carries a String value and onCancelled carries none.
     */
    public interface ContactSelectionListener {
        void onCancelled();

        void onSelected(String value);
    }

    /**
     * Added through addCallback and removed through removeCallback. onChanged carries no data, so
     * listeners must read any new state themselves.
     */
    public interface ContactsCallback {
        void onChanged();
    }

    Subscription fetchBalance(long id, ResponseCallback<Long> apiCallback);

    Subscription fetchProfile(long id, ResponseCallback<DetailedProfileResponse> apiCallback);

    int getColorResId(Context context, String name);

    LastKnownP2PStatus getP2pStatus();

    int getStringResId(Context context, String name);

    int getStringResId(Context context, String name, String packageName);

    boolean isKycApproved();

    boolean isKycNotSubmitted();

    boolean isPinSet();

    Subscription refreshSession();

    void setPinActivationDialog(PinActivationDialog pinActivationDialog);

    void updateCustomer(String customerId, String authToken);

    String getCustomerId();

    LastKnownPinStatus getPinStatus();

    String getAuthToken();

    int getDrawableResId(Context context, String name);

    int getDrawableResId(Context context, String name, String packageName);

    Long getLastBalanceUpdate();

    GoPayLastKnownBalance getLastKnownBalance();

    void addCallback(ContactsCallback contactsCallback);

    int getIdResId(Context context, String name);

    LastKnownKycStatus getLastKnownKycStatus();

    Subscription subscribe(ContactSelectionListener contactSelectionListener);

    void removeCallback(ContactsCallback contactsCallback);

    void clearCache();

    Long getBalance();

    boolean isWalletBlocked();

    String getDefaultAccountNumber();

    String getDefaultAccountName();

    boolean hasDefaultAccount();

    void setDefaultAccount(String name, String number);

    void markWalletPinSet();

    int startPinFlow(Context context, String source, String extra);

    int openPinSetup(Context context, String source);

    int openPinChange(Context context, String source);

    int openPinVerify(Context context, String source);

    int openPinReset(Context context, String source);

    int openPinFromSource(Context context, String extra, String source);
}
