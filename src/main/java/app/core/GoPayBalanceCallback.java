/*
 * Bridges the GoPay SDK balance request to the presenter's Kotlin callbacks. A successful numeric
 * result becomes a balance model, and any SDK error becomes the generic unknown failure.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.obvaria.gopay.sdk.network.GoPayError;

import org.jetbrains.annotations.NotNull;

public final class GoPayBalanceCallback implements ResponseCallback {
    private Function1<? super RewardsPurchaseModels.UserBalanceModel, Unit> onSuccessCallback;
    private Function1<? super RewardsPurchaseModels.PurchaseFailure, Unit> onErrorCallback;

    @Override
    public final void onSuccess(Object result) {
        // The result must be a Number, so any other type fails here with a ClassCastException.
        long balance = ((Number) result).longValue();
        // Flag 2 clears the snapshot argument, which is already null, so the model carries only
        // the GoPay balance.
        this.onSuccessCallback.invoke(new RewardsPurchaseModels.UserBalanceModel(Long.valueOf(balance), null, 2));
    }

    @Override
    public final boolean onError(@NotNull GoPayError goPayError) {
        Intrinsics.checkParameterIsNotNull(goPayError, "error");
        // The error's details are dropped, so every SDK error looks the same to callers.
        this.onErrorCallback.invoke(RewardsPurchaseModels.PurchaseFailure.UnknownFailure.INSTANCE);
        return false;
    }

    GoPayBalanceCallback(Function1<? super RewardsPurchaseModels.UserBalanceModel, Unit> function1, Function1<? super RewardsPurchaseModels.PurchaseFailure, Unit> function12) {
        this.onSuccessCallback = function1;
        this.onErrorCallback = function12;
    }
}
