/*
 * Contract for GoPay profile storage. The fetch methods deliver profiles asynchronously to a
 * callback and return a Subscription that can cancel delivery. The save methods record responses,
 * and the remaining getters return synchronous snapshots of the stored state.
 */
package app.core;

import rx.Subscription;

import com.obvaria.gopay.sdk.network.response.DetailedProfileResponse;
import com.obvaria.gopay.sdk.network.response.ProfileResponse;

public interface GoPayStore {
    Subscription fetchDetailedProfile(ResponseCallback<DetailedProfileResponse> responseCallback);

    Subscription fetchProfile(ResponseCallback<ProfileResponse> responseCallback);

    long getBalance();

    GoPayLastKnownBalance getBalanceDetails();

    LastKnownKycStatus getKycStatus();

    LastKnownP2PStatus getP2PStatus();

    LastKnownPinStatus getPinStatus();

    LastKnownProfileDetails getProfileDetails();

    long getProfileTimestamp();

    boolean isUserLocked();

    void saveDetailedProfile(DetailedProfileResponse detailedProfileResponse);

    void saveProfile(ProfileResponse profileResponse);
}
