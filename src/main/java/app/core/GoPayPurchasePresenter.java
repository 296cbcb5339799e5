/*
 * Runs the GoPay payment path of a deals voucher purchase, on top of the shared presenter state:
 * the purchase request, the title, the quantity and a composite of subscriptions. A caller
 * normally fetches the balance through the SDK, passes the resulting model to renderBalance to
 * compare it with the total cost, and then calls purchase with the PIN. The purchase call posts a
 * deals purchase request and hands the first voucher code to onSuccess. It also records a success
 * event, or maps a failure to an error view through the base class's mapError. Every subscription
 * that is started is added to the inherited composite, so that the shared container can
 * unsubscribe them together.
 */
package app.core;

import rx.functions.Action1;
import rx.Subscription;
import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.obvaria.rewards.purchase.DealsPurchaseRequest;
import com.obvaria.rewards.purchase.DealsPurchaseResponse;
import com.obvaria.rewards.purchase.DealsVoucherResponseData;

import java.util.concurrent.Callable;

import org.jetbrains.annotations.NotNull;

public final class GoPayPurchasePresenter extends RewardsPurchaseModels.PurchasePresenter {
    /**
     * This field is package-visible, unlike the other two, and the success handler in purchase
     * reads it to record the current GoPay balance.
     */
    final ContactsStore goPaySdk;
    private final VoucherRepository rewardsClient;
    private final LocalizedStringProvider firebaseRemoteConfigService;

    @NotNull
    @Override
    public final String getPaymentMethodName() {
        return "GoPay";
    }

    @Override
    public final void fetchBalance(@NotNull Function1<? super RewardsPurchaseModels.UserBalanceModel, Unit> onSuccess, @NotNull Function1<? super RewardsPurchaseModels.PurchaseFailure, Unit> onError) {
        Intrinsics.checkParameterIsNotNull(onSuccess, "onSuccess");
        Intrinsics.checkParameterIsNotNull(onError, "onError");
        Subscription subscription = goPaySdk.fetchBalance(30L, new GoPayBalanceCallback(onSuccess, onError));
        Intrinsics.checkParameterIsNotNull(subscription, "subscription");
        // Tracking the subscription in the inherited composite lets a pending balance request be
        // unsubscribed along with the others.
        subscriptions.add(subscription);
    }

    @Override
    public final void renderBalance(@NotNull RewardsPurchaseModels.UserBalanceModel userBalanceModel, int quantity, @NotNull Function1<? super RewardsPurchaseModels.BalanceState, Unit> render) {
        Intrinsics.checkParameterIsNotNull(userBalanceModel, "userBalanceModel");
        Intrinsics.checkParameterIsNotNull(render, "render");
        long amount = purchaseRequest.costPoints;
        // A quantity of zero is treated as one unit, so the cost stays at costPoints. For example,
        // a cost of 100 with quantity 3 gives an amount of 300.
        if (quantity != 0) {
            amount *= (long)quantity;
        }
        Long goPayBalance = userBalanceModel.goPayBalance;
        // With a null GoPay balance, render is never invoked. Otherwise a balance of 250 against
        // an amount of 300 yields InsufficientBalance(300, 250), and a balance of exactly 300
        // counts as sufficient.
        if (goPayBalance != null) {
            long balance = ((Number)goPayBalance).longValue();
            if (balance >= amount) {
                render.invoke(new RewardsPurchaseModels.BalanceState.SufficientBalance(amount));
            } else {
                render.invoke(new RewardsPurchaseModels.BalanceState.InsufficientBalance(amount, balance));
            }
        }
    }

    @Override
    public final void purchase(@NotNull RewardsPurchaseModels.PurchaseCredentials purchaseCredentials, int quantity, @NotNull Function1<? super String, Unit> onSuccess, @NotNull Function1<? super RewardsPurchaseModels.PurchaseErrorView, Unit> onError, @NotNull Function0<Unit> onProgress) {
        Intrinsics.checkParameterIsNotNull(purchaseCredentials, "purchaseCredentials");
        Intrinsics.checkParameterIsNotNull(onSuccess, "onSuccess");
        Intrinsics.checkParameterIsNotNull(onError, "onError");
        Intrinsics.checkParameterIsNotNull(onProgress, "onProgress");
        CharSequence charSequence = purchaseCredentials.gopayPin;
        boolean isEmpty = false;
        // A null or empty PIN skips the network call and onProgress, and falls through to the
        // UnknownErrorView at the end.
        if (charSequence != null) {
            if (charSequence.length() == 0) {
                isEmpty = true;
            }
            if (!isEmpty) {
                onProgress.invoke();
                VoucherRepository repository = rewardsClient;
                // The payment method is fixed to "gopay", and the quantity passed to this method
                // is sent as is, not the presenter's stored quantity.
                DealsPurchaseRequest request = new DealsPurchaseRequest(purchaseCredentials.gopayPin, purchaseRequest.voucherId, "gopay", quantity);
                Intrinsics.checkParameterIsNotNull(request, "request");

                // The defer delays the service call until subscription. The request runs on the io
                // scheduler, and its result is delivered on the Android main thread, so both
                // handlers below may touch UI.
                Single single = Single.defer((Callable) () -> repository.service.purchaseDealsVouchers(request)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io()));
                Intrinsics.checkExpressionValueIsNotNull(single, "Single.defer {\n         \u2026chedulers.io())\n        }");

                Subscription subscription = single.subscribe(
                        new Action1() {
                            @Override
                            public final void call(Object response) {
                                DealsVoucherResponseData data = ((DealsPurchaseResponse) response).data;
                                // A response with null data invokes neither onSuccess nor onError,
                                // so the caller is left in its progress state.
                                if (data != null) {
                                    if (data.voucherCodes != null && !data.voucherCodes.isEmpty()) {
                                        // Only the first voucher code is reported, even when
                                        // several were bought.
                                        onSuccess.invoke(data.voucherCodes.get(0));
                                        RewardsPurchaseModels.PurchasePresenter presenter = GoPayPurchasePresenter.this;
                                        int presenterQuantity = GoPayPurchasePresenter.this.quantity;
                                        long pointsBalance = rewardsApi.getPointsBalance();
                                        ContactsStore paySdk = goPaySdk;
                                        Intrinsics.checkParameterIsNotNull(paySdk, "paySdk");
                                        Number balance = paySdk.getBalance();
                                        // A balance of -1 stands in when the SDK has no GoPay
                                        // balance to report.
                                        long goPayBalance = balance != null ? balance.longValue() : -1L;
                                        String title = GoPayPurchasePresenter.this.title;
                                        // Without a presenter title, the event source falls back
                                        // to "Voucher Details".
                                        String source = title == null ? "Voucher Details" : title;
                                        String voucherCode = data.voucherCodes.get(0);
                                        presenter.trackPurchaseSuccess(new PaymentRepository.VoucherDetails(presenterQuantity, pointsBalance, goPayBalance, source, purchaseRequest.voucherSponsor, purchaseRequest.voucherTitle, 0L, purchaseRequest.costPoints, purchaseRequest.voucherId, (int) System.currentTimeMillis(), voucherCode == null ? "" : voucherCode, quantity));
                                    } else {
                                        onError.invoke(RewardsPurchaseModels.PurchaseErrorView.EmptyErrorView.INSTANCE);
                                    }
                                }
                            }
                        },
                        new Action1() {
                            @Override
                            public final void call(Object throwable) {
                                Throwable it = (Throwable) throwable;
                                Intrinsics.checkExpressionValueIsNotNull(it, "it");
                                // Network, HTTP and other errors are turned into view models by
                                // the base class's mapError, which also logs a failure event for
                                // HTTP errors with a readable body.
                                onError.invoke(GoPayPurchasePresenter.this.mapError(it));
                            }
                        }
                );

                Intrinsics.checkExpressionValueIsNotNull(subscription, "subscription");
                Intrinsics.checkParameterIsNotNull(subscription, "subscription");
                // The subscription is added to the composite before return, so a later unsubscribe
                // of the composite stops delivery to both handlers.
                subscriptions.add(subscription);
                return;
            }
        }
        // This is reached only when the PIN is null or empty.
        onError.invoke(RewardsPurchaseModels.PurchaseErrorView.UnknownErrorView.INSTANCE);
    }

    @Override
    public final void checkMultiPurchaseEnabled(@NotNull Function0<Unit> onSuccess, @NotNull Function0<Unit> onError) {
        Intrinsics.checkParameterIsNotNull(onSuccess, "enabled");
        Intrinsics.checkParameterIsNotNull(onError, "disabled");
        LocalizedStringProvider fireBaseRemoteConfigService = this.firebaseRemoteConfigService;
        Intrinsics.checkParameterIsNotNull(fireBaseRemoteConfigService, "fireBaseRemoteConfigService");
        // The remote config flag defaults to false, so multi-purchase stays off when the key is
        // absent.
        if (fireBaseRemoteConfigService.provider.getBoolean("deals_voucherMultiPurchaseEnabled", false)) {
            // Both conditions are required: with the flag on, a position of 1 or less still
            // reports disabled.
            if (purchaseRequest.position > 1) {
                onSuccess.invoke();
                return;
            }
        }
        onError.invoke();
    }

    public GoPayPurchasePresenter(@NotNull RewardsPurchaseModels.PurchaseRequest purchaseRequest, @NotNull ContactsStore goPaySdk, @NotNull VoucherRepository rewardsClient, @NotNull PointsBalanceRepository rewardsApi, @NotNull LocalizedStringProvider firebaseRemoteConfigService, @NotNull VoucherAnalytics eventTracker, String title, int quantity) {
        // The base constructor keeps the remote config service only for its null check, so this
        // subclass stores its own reference for checkMultiPurchaseEnabled.
        super(rewardsApi, purchaseRequest, firebaseRemoteConfigService, eventTracker, title, quantity);
        Intrinsics.checkParameterIsNotNull(purchaseRequest, "purchaseRequest");
        Intrinsics.checkParameterIsNotNull(goPaySdk, "goPaySdk");
        Intrinsics.checkParameterIsNotNull(rewardsClient, "rewardsClient");
        Intrinsics.checkParameterIsNotNull(rewardsApi, "rewardsApi");
        Intrinsics.checkParameterIsNotNull(firebaseRemoteConfigService, "firebaseRemoteConfigService");
        Intrinsics.checkParameterIsNotNull(eventTracker, "eventTracker");
        this.goPaySdk = goPaySdk;
        this.rewardsClient = rewardsClient;
        this.firebaseRemoteConfigService = firebaseRemoteConfigService;
    }
}
