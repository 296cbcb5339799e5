/*
 * Answers profile, balance, PIN, KYC and P2P queries from a GoPayStore, and refreshes the profile
 * over the network only when the cached copy is older than an age the caller gives. Network
 * results are saved to the store, then registered ContactsCallback listeners get onChanged, then
 * the caller's callback gets the response. A separate initialize call sets the enabled flag from a
 * deferred device check, and subscribe asks the card service for the default card. The network and
 * cache paths both return an rx Subscription that the caller can unsubscribe.
 */
package app.core;

import rx.Observer;

import rx.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;
import rx.Observable;
import rx.schedulers.Schedulers;
import rx.Scheduler;
import rx.functions.Func0;
import rx.internal.util.RxRingBuffer;
import rx.Subscription;

import android.content.Context;

import com.obvaria.gopay.sdk.network.GoPayApiServiceManager;
import com.obvaria.gopay.sdk.network.GoPayApiServiceManagerDetailedProfileObserver;
import com.obvaria.gopay.sdk.network.GoPayApiServiceManagerProfileObserver;
import com.obvaria.gopay.sdk.network.GoPayError;
import com.obvaria.gopay.sdk.network.response.DetailedProfileResponse;
import com.obvaria.gopay.sdk.network.response.ProfileResponse;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import rx.internal.operators.OnSubscribeCreate;

/**
 * Data manager for GoPay: loads profile data from the network or the cache and notifies listeners.
 */
public final class GoPayDataManager implements ContactsManager {
    final GoPayStore cacheManager;
    private final GoPayApiServiceManager apiServiceManager;
    private final BcaCardService widgetService;

    /**
     * Listeners are kept in registration order without duplicates; notifyListeners walks this
     * list.
     */
    private final ArrayList<ContactsStore.ContactsCallback> listeners;
    /**
     * Stays false until the check started by initialize emits; isLoggedIn returns it unchanged.
     */
    boolean isEnabled;

    public GoPayDataManager(GoPayApiServiceManager goPayApiServiceManager, GoPayStore goPayCacheManager, BcaCardService goPayWidgetService) {
        Intrinsics.checkNotNullParameter(goPayApiServiceManager, "goPayApiServiceManager");
        Intrinsics.checkNotNullParameter(goPayCacheManager, "goPayCacheManager");
        Intrinsics.checkNotNullParameter(goPayWidgetService, "goPayWidgetService");
        apiServiceManager = goPayApiServiceManager;
        cacheManager = goPayCacheManager;
        widgetService = goPayWidgetService;
        listeners = new ArrayList<>();
    }

    /**
     * Static, so the anonymous network callbacks can call it with the manager instance. An
     * onChanged implementation must not add or remove listeners during this walk, since the
     * ArrayList iterator would then throw ConcurrentModificationException.
     */
    public static final void notifyListeners(GoPayDataManager dataManager) {
        if (!((Collection) dataManager.listeners).isEmpty()) {
            Iterator iterator = ((Iterable) dataManager.listeners).iterator();
            while (iterator.hasNext()) {
                ((ContactsStore.ContactsCallback) iterator.next()).onChanged();
            }
        }
    }

    @Override
    public final boolean isLoggedIn() {
        return isEnabled;
    }

    @Override
    public final Subscription initialize(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // defer runs WalletStatusCallable afresh for every subscription, so the device check
        // happens when subscribe is called, not at this line.
        Observable observable = Observable.defer(new WalletStatusCallable(context));
        Observable observable2 = observable.observeOn(Schedulers.io(), RxRingBuffer.SIZE);
        Scheduler scheduler = Schedulers.io();
        // Both observeOn and subscribeOn use the io scheduler, so these callbacks run on a
        // background thread, not the Android main thread.
        Observer actionListener = new Observer() {
            @Override
            public final void onCompleted() {
            }

            @Override
            public final void onError(Throwable throwable) {
                Intrinsics.checkNotNullParameter(throwable, "throwable");
                // A failed check disables the manager rather than keeping the previous value.
                isEnabled = false;
                Logger.error("GoPayDataManager", throwable);
            }

            @Override
            public final void onNext(Object object) {
                // A true value, meaning RootDetector reported 1, or a null value leaves the
                // manager disabled; only false enables it.
                Boolean isRooted = (Boolean) object;
                if (isRooted != null) {
                    boolean isWalletAvailable = !isRooted;
                    isEnabled = isWalletAvailable;
                } else {
                    isEnabled = false;
                }
            }
        };
        return observable2.subscribeOn(scheduler).subscribe(actionListener);
    }

    @Override
    public final void addCallback(ContactsStore.ContactsCallback contactsCallback) {
        Intrinsics.checkNotNullParameter(contactsCallback, "listener");
        // A repeated registration is ignored and gets no extra onChanged.
        if (!listeners.contains(contactsCallback)) {
            listeners.add(contactsCallback);
            cacheManager.getBalance();
            // A new listener is told at once, so it can read the current cached state without
            // waiting for the next network result.
            contactsCallback.onChanged();
        }
    }

    @Override
    public final void removeCallback(ContactsStore.ContactsCallback contactsCallback) {
        Intrinsics.checkNotNullParameter(contactsCallback, "listener");
        if (listeners.contains(contactsCallback)) {
            listeners.remove(contactsCallback);
        }
    }

    @Override
    public final GoPayLastKnownBalance getLastKnownBalance() {
        return cacheManager.getBalanceDetails();
    }

    @Override
    public final LastKnownKycStatus getLastKnownKycStatus() {
        return cacheManager.getKycStatus();
    }

    @Override
    public final LastKnownPinStatus getLastKnownPinStatus() {
        return cacheManager.getPinStatus();
    }

    @Override
    public final LastKnownP2PStatus getLastKnownP2pStatus() {
        return cacheManager.getP2PStatus();
    }

    @Override
    public final Subscription fetchBasicProfile(long timeToLive, ResponseCallback<ProfileResponse> responseCallback) {
        // Ask the network only when the cached profile is older than timeToLive seconds.
        long currentTimeMillis = System.currentTimeMillis() - 1000L * timeToLive;
        Subscription subscription;
        // The cutoff above is in milliseconds. With timeToLive 60 and now at 1,000,000 ms the
        // cutoff is 940,000, so a profile stamped 930,000 goes to the network and one stamped
        // 950,000 is served from the cache. With timeToLive 0 the cutoff is now, so only a stamp
        // at or after the current instant avoids the network.
        if (cacheManager.getProfileTimestamp() < currentTimeMillis) {
            GoPayApiServiceManager goPayApiServiceManager = apiServiceManager;
            ResponseCallback goPayApiCallback = new ResponseCallback() {
                @Override
                public final void onSuccess(Object profileResponse) {
                    ProfileResponse profileResponse2 = (ProfileResponse) profileResponse;
                    Intrinsics.checkNotNullParameter(profileResponse2, "it");
                    cacheManager.saveProfile(profileResponse2);
                    // Listeners are skipped when the response has no data, but the response is
                    // still saved and still handed to the caller.
                    if (profileResponse2.data != null) {
                        notifyListeners(GoPayDataManager.this);
                    }
                    if (responseCallback != null) {
                        responseCallback.onSuccess(profileResponse2);
                    }
                }

                @Override
                public final boolean onError(GoPayError goPayError) {
                    Intrinsics.checkNotNullParameter(goPayError, "error");
                    // The error carries the cached balance details so the caller can fall back to
                    // the last known value.
                    goPayError.setLastKnown(cacheManager.getBalanceDetails());
                    if (responseCallback != null) {
                        responseCallback.onError(goPayError);
                    }
                    return false;
                }
            };
            Intrinsics.checkNotNullParameter(goPayApiCallback, "callback");
            GoPayApiServiceManager.GoPayApiCalls goPayApiCalls = goPayApiServiceManager.apiCalls;
            // apiCalls must be set on the service manager before a network fetch; otherwise this
            // throws instead of returning a Subscription.
            if (goPayApiCalls == null) {
                Intrinsics.throwUninitializedPropertyAccessException("networkService");
            }
            // The request runs on the io scheduler and its result is delivered on the Android main
            // thread, so both callback methods above run there.
            Observable<ProfileResponse> observable = goPayApiCalls.getProfile().observeOn(AndroidSchedulers.mainThread(), RxRingBuffer.SIZE);
            subscription = observable.subscribeOn(Schedulers.io()).subscribe(new GoPayApiServiceManagerProfileObserver(goPayApiCallback));
            Intrinsics.checkNotNullExpressionValue(subscription, "networkService.getProfil\u2026     }\n                })");
        } else {
            // The profile is fresh enough, so the store answers the caller; this method notifies
            // no listeners on this path.
            subscription = cacheManager.fetchProfile(responseCallback);
        }
        return subscription;
    }

    @Override
    public final Subscription fetchBalance(long timeToLive, ResponseCallback<Long> responseCallback) {
        // Reuses the basic profile fetch, including its freshness check, saving and listener
        // notification; ProfileBalanceCallback reduces the response to its balance.
        return fetchBasicProfile(timeToLive, new ProfileBalanceCallback(responseCallback));
    }

    @Override
    public final Subscription fetchProfile(long timeToLive, ResponseCallback<DetailedProfileResponse> detailedProfileResponseResponseCallback) {
        // Uses the same freshness cutoff as fetchBasicProfile, measured against the same store
        // profile timestamp.
        long currentTimeMillis = System.currentTimeMillis() - 1000L * timeToLive;
        Subscription subscription;
        if (cacheManager.getProfileTimestamp() < currentTimeMillis) {
            GoPayApiServiceManager goPayApiServiceManager = apiServiceManager;
            ResponseCallback goPayApiCallback = new ResponseCallback() {
                @Override
                public final void onSuccess(Object detailedProfileResponse2) {
                    DetailedProfileResponse detailedProfileResponse = (DetailedProfileResponse) detailedProfileResponse2;
                    Intrinsics.checkNotNullParameter(detailedProfileResponse, "it");

                    // As with getProfile, the response is cached before listeners are notified,
                    // so listeners reading the cache see the new profile.
                    cacheManager.saveDetailedProfile(detailedProfileResponse);
                    if (detailedProfileResponse.data != null) {
                        notifyListeners(GoPayDataManager.this);
                    }
                    if (detailedProfileResponseResponseCallback != null) {
                        detailedProfileResponseResponseCallback.onSuccess(detailedProfileResponse);
                    }
                }

                @Override
                public final boolean onError(GoPayError goPayError) {
                    Intrinsics.checkNotNullParameter(goPayError, "error");
                    // Unlike the basic fetch, the error carries the cached detailed profile rather
                    // than the balance details.
                    goPayError.setLastKnown(cacheManager.getProfileDetails());
                    if (detailedProfileResponseResponseCallback != null) {
                        detailedProfileResponseResponseCallback.onError(goPayError);
                    }
                    return false;
                }
            };
            Intrinsics.checkNotNullParameter(goPayApiCallback, "callback");
            GoPayApiServiceManager.GoPayApiCalls goPayApiCalls = goPayApiServiceManager.apiCalls;
            if (goPayApiCalls == null) {
                Intrinsics.throwUninitializedPropertyAccessException("networkService");
            }
            Observable<DetailedProfileResponse> observable = goPayApiCalls.getDetailedProfile().observeOn(AndroidSchedulers.mainThread(), RxRingBuffer.SIZE);
            subscription = observable.subscribeOn(Schedulers.io()).subscribe(new GoPayApiServiceManagerDetailedProfileObserver(goPayApiCallback));
            Intrinsics.checkNotNullExpressionValue(subscription, "networkService.getDetail\u2026     }\n                })");
        } else {
            subscription = cacheManager.fetchDetailedProfile(detailedProfileResponseResponseCallback);
        }
        return subscription;
    }

    @Override
    public final Subscription subscribe(ContactsStore.ContactSelectionListener contactSelectionListener) {
        Intrinsics.checkNotNullParameter(contactSelectionListener, "callback");
        // Looks up card details under the intent_pay key; IntentPayCardCallback turns each reply
        // into exactly one onSelected or onCancelled call on the listener.
        return widgetService.getCardDetails("intent_pay", new IntentPayCardCallback(contactSelectionListener));
    }

    @Override
    public final boolean isPinSet() {
        // Reflects the store's cached status; no network call is made.
        return cacheManager.getPinStatus().pinStatus;
    }

    @Override
    public final boolean isRegistered() {
        // Answers with the store's isUserLocked flag.
        return cacheManager.isUserLocked();
    }
}
