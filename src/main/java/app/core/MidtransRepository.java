/*
 * Wraps the token API so that card details can be exchanged for a token through a plain callback
 * instead of an rx Observable. getToken unpacks the request fields into the API call, runs the
 * call on the io scheduler and delivers the result on the Android main thread. It then adapts
 * success and failure into the ResponseCallback. The returned Subscription is the caller's handle
 * for cancelling the request.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.gopay.sdk.widget.network.midtrans.MidtransNetworkApi;

public final class MidtransRepository {
    public final MidtransNetworkApi api;

    public MidtransRepository(MidtransNetworkApi midtransNetworkApi) {
        Intrinsics.checkParameterIsNotNull(midtransNetworkApi, "midtransNetworkApi");
        this.api = midtransNetworkApi;
    }

    /**
     * Asks Midtrans for a card token; the result comes back on the main thread. A pre-auth request
     * is sent as type "authorize".
     */
    public final rx.Subscription getToken(MidtransGetTokenRequest request, final ResponseCallback<com.obvaria.gopay.sdk.widget.network.midtrans.MidtransGetTokenResponse> callback) {
        // Arguments are passed by position, so their order must match the API method's parameters;
        // when requirePreAuth is false the type argument is null.
        return api.getToken(request.clientKey, request.grossAmount, request.cardNumber, request.cardExpMonth, request.cardExpYear,
                request.cardCvv, request.secure, request.currency, request.requirePreAuth ? "authorize" : null)
            .subscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new rx.functions.Action1<com.obvaria.gopay.sdk.widget.network.midtrans.MidtransGetTokenResponse>() {
                @Override
                public void call(com.obvaria.gopay.sdk.widget.network.midtrans.MidtransGetTokenResponse response) {
                    callback.onSuccess(response);
                }
            }, new rx.functions.Action1<Throwable>() {
                @Override
                public void call(Throwable error) {
                    // Any Throwable, from the network or elsewhere, is wrapped in a GoPayError so
                    // the callback sees only one error type.
                    callback.onError(new com.obvaria.gopay.sdk.network.GoPayError(error));
                }
            });
    }
}
