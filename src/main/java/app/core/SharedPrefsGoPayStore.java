/*
 * Keeps GoPay wallet and profile state in SharedPreferences through a PreferenceStore. The save
 * methods write flat keys, and for the detailed profile also a JSON copy. The getters read these
 * keys back into snapshots, falling back to 0, false or an empty string when a key is absent. The
 * fetch methods wrap the reads in deferred Observables that run on the IO scheduler and deliver,
 * on the Android main thread, to subscriber adapters that call the caller's callback. Most
 * snapshots carry profile_details_timestamp, which in this class only saveDetailedProfile writes,
 * so before that call they show timestamp 0.
 */
package app.core;

import rx.functions.Func0;
import rx.internal.util.RxRingBuffer;

import rx.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;
import rx.Observable;
import rx.schedulers.Schedulers;
import rx.Subscription;

import android.content.SharedPreferences;

import com.obvaria.gopay.sdk.network.response.DetailedProfileResponse;
import com.obvaria.gopay.sdk.network.response.ProfileResponse;
import com.obvaria.gopay.sdk.network.response.ProfileResponseData;
import com.google.gson.Gson;

import rx.internal.operators.OnSubscribeCreate;

public final class SharedPrefsGoPayStore implements GoPayStore {
    /**
     * Holds the SharedPreferences instance together with profileCacheKey, rejectedStatus and the
     * KYC document keys used below.
     */
    final PreferenceStore goPayPreferences;

    @Override
    public final long getBalance() {
        // Both save methods write this key, so the value reflects whichever of them ran last.
        return this.goPayPreferences.preferences.getLong("go_pay_balance", 0L);
    }

    @Override
    public final LastKnownP2PStatus getP2PStatus() {
        // The timestamp is written in the same save as the p2p keys, so the snapshot time matches
        // its data.
        long timeStamp = this.goPayPreferences.preferences.getLong("profile_details_timestamp", 0L);
        boolean p2pEnabled = this.goPayPreferences.preferences.getBoolean("p2p_status", false);
        String p2pCta = this.goPayPreferences.preferences.getString("p2pCta", "");
        String defaultCta = this.goPayPreferences.preferences.getString("default_cta", "");
        return new LastKnownP2PStatus(timeStamp, p2pEnabled, p2pCta, defaultCta);
    }

    @Override
    public final long getProfileTimestamp() {
        return this.goPayPreferences.preferences.getLong("profile_details_timestamp", 0L);
    }

    @Override
    public final GoPayLastKnownBalance getBalanceDetails() {
        // Returns null only when the stored timestamp is -1. A missing key reads as 0, so before
        // any save this still returns a snapshot with timestamp 0 and balance 0.
        return this.goPayPreferences.preferences.getLong("balance_details_timestamp", 0L) == -1L ? null
                : new GoPayLastKnownBalance(this.goPayPreferences.preferences.getLong("balance_details_timestamp", 0L),
                        this.goPayPreferences.preferences.getLong("go_pay_balance", 0L));
    }

    @Override
    public final LastKnownKycStatus getKycStatus() {
        // Before saveDetailedProfile has run, this returns timestamp 0, an empty status and false.
        long timeStamp = this.goPayPreferences.preferences.getLong("profile_details_timestamp", 0L);
        String kycStatus = this.goPayPreferences.preferences.getString("kyc_detail_status", "");
        boolean canSubmitKyc = this.goPayPreferences.preferences.getBoolean("can_submit_kyc", false);
        return new LastKnownKycStatus(timeStamp, kycStatus, canSubmitKyc);
    }

    @Override
    public final LastKnownProfileDetails getProfileDetails() {
        LastKnownProfileDetails lastKnownProfileDetails;
        // Uses the same -1 rule as getBalanceDetails. A missing timestamp reads as 0 and still
        // produces a snapshot built from defaults.
        if (this.goPayPreferences.preferences.getLong("profile_details_timestamp", 0L) == -1L) {
            lastKnownProfileDetails = null;
        } else {
            long timeStamp = this.goPayPreferences.preferences.getLong("profile_details_timestamp", 0L);
            // The details are rebuilt from the flat keys, not from the JSON copy under
            // profileCacheKey. The balance may therefore be newer than the other fields if
            // saveProfile ran afterwards.
            PreferenceStore preferenceStore = this.goPayPreferences;
            long balance = preferenceStore.preferences.getLong("go_pay_balance", 0L);
            String qrId = preferenceStore.preferences.getString("qr_id", "");
            boolean p2pStatus = preferenceStore.preferences.getBoolean("p2p_status", false);
            boolean withdrawStatus = preferenceStore.preferences.getBoolean("with_draw_status", false);
            boolean userStatus = preferenceStore.preferences.getBoolean("user_status", false);
            boolean canSubmitKyc = preferenceStore.preferences.getBoolean("can_submit_kyc", false);
            String kycDetailStatus = preferenceStore.preferences.getString("kyc_detail_status", "");
            String p2pCta = preferenceStore.preferences.getString("p2pCta", "");
            String withdrawCta = preferenceStore.preferences.getString("withdrawCta", "");
            boolean walletPinSet = preferenceStore.preferences.getBoolean("is_wallet_pin_set", false);
            String defaultCta = preferenceStore.preferences.getString("default_cta", "");
            // The argument order must match the ProfileDetailsInformation constructor; swapping
            // two neighbouring booleans or strings would still compile.
            ProfileDetailsInformation profileDetailsInformation = new ProfileDetailsInformation(balance, qrId, p2pStatus,
                    withdrawStatus, userStatus, canSubmitKyc, kycDetailStatus, p2pCta, withdrawCta, walletPinSet,
                    defaultCta);
            lastKnownProfileDetails = new LastKnownProfileDetails(timeStamp, profileDetailsInformation);
        }
        return lastKnownProfileDetails;
    }

    @Override
    public final LastKnownPinStatus getPinStatus() {
        // Reads is_wallet_pin_set, which saveDetailedProfile fills from data.pinSetup.
        return new LastKnownPinStatus(this.goPayPreferences.preferences.getLong("profile_details_timestamp", 0L),
                this.goPayPreferences.preferences.getBoolean("is_wallet_pin_set", false));
    }

    @Override
    public final boolean isUserLocked() {
        // user_status holds data.locked from the detailed profile, so true means locked. It is
        // false before any save.
        return this.goPayPreferences.preferences.getBoolean("user_status", false);
    }

    public SharedPrefsGoPayStore(PreferenceStore preferenceStore) {
        Intrinsics.checkParameterIsNotNull(preferenceStore, "goPayPreferences");
        this.goPayPreferences = preferenceStore;
    }

    @Override
    public final Subscription fetchProfile(ResponseCallback<ProfileResponse> responseCallback) {
        // defer postpones the preference reads until subscription, so each subscriber sees the
        // values current at that moment rather than when fetchProfile was called.
        Observable observable = Observable.defer(new Func0() {
            @Override
            public final Object call() {
                // Builds the profile response from the cached balance information
                PreferenceStore preferenceStore = SharedPrefsGoPayStore.this.goPayPreferences;
                String currency = preferenceStore.preferences.getString("go_pay_currency", "");
                String mobile = preferenceStore.preferences.getString("user_mobile_no", "");
                String name = preferenceStore.preferences.getString("user_name", "");
                long balance = preferenceStore.preferences.getLong("go_pay_balance", 0L);
                // Built only from keys that saveProfile writes. Before any save it carries balance
                // 0 and empty strings.
                ProfileResponseData data = new ProfileResponseData(balance, currency, mobile, name);
                return Observable.just(new ProfileResponse(data));
            }
        }).observeOn(AndroidSchedulers.mainThread(), RxRingBuffer.SIZE);
        Subscription subscription = observable
                .subscribeOn(Schedulers.io())
                .subscribe(new ProfileResponseSubscriber(responseCallback));
        // Unsubscribing before delivery stops the callback from firing.
        return subscription;
    }

    @Override
    public final Subscription fetchDetailedProfile(ResponseCallback<DetailedProfileResponse> responseCallback) {
        Observable observable = Observable.defer(new Func0() {
            @Override
            public final Object call() {
                // Emits the cached detailed profile, or null when nothing is cached
                PreferenceStore preferenceStore = SharedPrefsGoPayStore.this.goPayPreferences;
                // profileCacheKey holds the JSON written by saveDetailedProfile. A missing key
                // reads as empty.
                String cached = preferenceStore.preferences.getString(preferenceStore.profileCacheKey, "");
                // When nothing is cached the emitted value is null, which the non-null check in
                // ProfileDetailsSubscriber rejects, so onSuccess is never called with null.
                return Observable.just(cached.length() > 0
                        ? new Gson().fromJson(cached, DetailedProfileResponse.class) : null);
            }
        }).observeOn(AndroidSchedulers.mainThread(), RxRingBuffer.SIZE);
        Subscription subscription = observable
                .subscribeOn(Schedulers.io())
                .subscribe(new ProfileDetailsSubscriber(responseCallback));
        return subscription;
    }

    @Override
    public final void saveProfile(ProfileResponse profileResponse) {
        Intrinsics.checkParameterIsNotNull(profileResponse, "t");
        PreferenceStore preferenceStore = this.goPayPreferences;
        ProfileResponseData balanceInfo = profileResponse.data;
        // A response without data writes nothing and leaves the earlier values in place.
        if (balanceInfo != null) {
            SharedPreferences.Editor edit = preferenceStore.preferences.edit();
            // Only the balance time is refreshed. profile_details_timestamp is left untouched, so
            // the KYC, P2P and PIN snapshots keep their older time.
            edit.putLong("balance_details_timestamp", System.currentTimeMillis());
            edit.putLong("go_pay_balance", balanceInfo.balance);
            edit.putString("go_pay_currency", balanceInfo.currency);
            edit.putString("user_mobile_no", balanceInfo.mobile);
            edit.putString("user_name", balanceInfo.name);
            // apply updates the in-memory values at once and writes to disk in the background, so
            // later getters on this store see the new values.
            edit.apply();
        }
    }

    @Override
    public final void saveDetailedProfile(DetailedProfileResponse detailedProfileResponse) {
        Intrinsics.checkParameterIsNotNull(detailedProfileResponse, "t");
        PreferenceStore preferenceStore = this.goPayPreferences;
        if (detailedProfileResponse != null) {
            // Without data nothing is written. Otherwise data.preferences and its p2p and
            // withdrawal parts are dereferenced without checks, so they must be non-null or the
            // call throws before apply and nothing is stored.
            if (detailedProfileResponse.data != null) {
                SharedPreferences.Editor edit = preferenceStore.preferences.edit();
                // The full response is kept as JSON for fetchDetailedProfile, alongside the flat
                // keys that the getters read.
                edit.putString(preferenceStore.profileCacheKey, new Gson().toJson(detailedProfileResponse).toString());
                edit.putLong("profile_details_timestamp", System.currentTimeMillis());
                // Both timestamps are set because this response also carries the balance written
                // below.
                edit.putLong("balance_details_timestamp", System.currentTimeMillis());
                edit.putBoolean("can_submit_kyc", detailedProfileResponse.data.canSubmitKyc);
                edit.putString("kyc_detail_status", detailedProfileResponse.data.kycDetailStatus);
                edit.putBoolean("p2p_status", detailedProfileResponse.data.preferences.p2p.enabled);
                edit.putString("p2pCta", detailedProfileResponse.data.preferences.p2p.cta);
                edit.putBoolean("with_draw_status", detailedProfileResponse.data.preferences.withdrawal.enabled);
                edit.putString("withdrawCta", detailedProfileResponse.data.preferences.withdrawal.cta);
                edit.putBoolean("user_status", detailedProfileResponse.data.locked);
                edit.putString("qr_id", detailedProfileResponse.data.qrId);
                edit.putString("default_cta", detailedProfileResponse.data.preferences.defaultCta);
                edit.putLong("go_pay_balance", detailedProfileResponse.data.balance);
                edit.putBoolean("is_wallet_pin_set", detailedProfileResponse.data.pinSetup);
                // Bank fields are written only when present; otherwise the previously stored
                // account values stay.
                if (detailedProfileResponse.data.bankAccountDetails != null) {
                    edit.putString("default_account_number", detailedProfileResponse.data.bankAccountDetails.accountNo);
                    edit.putString("default_account_name", detailedProfileResponse.data.bankAccountDetails.accountName);
                    edit.putString("default_bank_code", detailedProfileResponse.data.bankAccountDetails.bankCode);
                    edit.putString("default_bank_identifier", detailedProfileResponse.data.bankAccountDetails.bankIdentifier);
                    edit.putString("default_bank_short_name", detailedProfileResponse.data.bankAccountDetails.bankShortName);
                }
                String kycDetailStatus = detailedProfileResponse.data.kycDetailStatus;
                String rejectedStatus = preferenceStore.rejectedStatus;
                // Compares case-insensitively with the store's rejected value. A null status never
                // matches, and a match clears the stored selfie, document image and document type
                // keys.
                if (kycDetailStatus == null ? false : kycDetailStatus.equalsIgnoreCase(rejectedStatus)) {
                    SharedPreferences.Editor edit2 = preferenceStore.preferences.edit();
                    edit2.remove(preferenceStore.selfieImageKey);
                    edit2.remove(preferenceStore.documentImageKey);
                    edit2.remove(preferenceStore.documentTypeKey);
                    edit2.apply();
                }
                // Every profile key from the first editor lands in a single apply, so the getters
                // never see only part of this batch.
                edit.apply();
            }
        }
    }
}
