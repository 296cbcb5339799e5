/*
 * Declares a client contract. It covers balance and profile fetches by numeric id, which return an
 * RxJava Subscription and report to a ResponseCallback, and last-known balance, KYC, PIN and P2P
 * snapshots. It also covers registration, login and PIN checks, and adding and removing
 * ContactsStore.ContactsCallback listeners.
 */
package app.core;

import rx.Subscription;

import android.content.Context;

import com.obvaria.gopay.sdk.network.response.DetailedProfileResponse;
import com.obvaria.gopay.sdk.network.response.ProfileResponse;

public interface ContactsManager {
    void addCallback(ContactsStore.ContactsCallback contactsCallback);

    Subscription fetchBalance(long id, ResponseCallback<Long> apiCallback);

    Subscription fetchBasicProfile(long id, ResponseCallback<ProfileResponse> apiCallback);

    Subscription fetchProfile(long id, ResponseCallback<DetailedProfileResponse> apiCallback);

    LastKnownP2PStatus getLastKnownP2pStatus();

    Subscription initialize(Context context);

    boolean isPinSet();

    boolean isRegistered();

    /** Whether the data client has a logged-in session. */
    boolean isLoggedIn();

    void removeCallback(ContactsStore.ContactsCallback contactsCallback);

    Subscription subscribe(ContactsStore.ContactSelectionListener contactSelectionListener);

    GoPayLastKnownBalance getLastKnownBalance();

    LastKnownKycStatus getLastKnownKycStatus();

    LastKnownPinStatus getLastKnownPinStatus();
}
