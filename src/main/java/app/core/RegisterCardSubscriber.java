/*
 * Rx subscriber that BcaCardService.registerCard uses to turn the register-card stream into
 * callback calls: each PaymentWidgetRegisterCardResponse goes to onSuccess, and an error goes to
 * onError wrapped in GoPayError. Completion is ignored.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import rx.Subscriber;

import com.obvaria.gopay.sdk.network.GoPayError;
import com.obvaria.gopay.sdk.widget.network.response.PaymentWidgetRegisterCardResponse;

public final class RegisterCardSubscriber
extends Subscriber<PaymentWidgetRegisterCardResponse> {
    private ResponseCallback<PaymentWidgetRegisterCardResponse> callback;

    RegisterCardSubscriber(ResponseCallback<PaymentWidgetRegisterCardResponse> apiCallback) {
        this.callback = apiCallback;
    }

    @Override
    public final void onCompleted() {
    }

    @Override
    public final void onError(Throwable throwable) {
        Intrinsics.checkParameterIsNotNull(throwable, "throwable");
        this.callback.onError(new GoPayError(throwable));
    }

    public final void onNext(PaymentWidgetRegisterCardResponse paymentWidgetRegisterCardResponse) {
        // A null response throws here, so onSuccess never receives null.
        Intrinsics.checkParameterIsNotNull(paymentWidgetRegisterCardResponse, "registerResponse");
        this.callback.onSuccess(paymentWidgetRegisterCardResponse);
    }
}
