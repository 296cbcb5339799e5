/*
 * Turns a promo apply reply into a VoucherResult for the callback: a non-null reply gives a
 * deeplink result, a null one gives a generic error.
 */
package app.core;

import com.obvaria.rewards.batch.PromoApplyVoucherResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import rx.functions.Action1;

public final class PromoApplyCallback<T> implements Action1<PromoApplyVoucherResponse> {
    private Function1<? super VoucherResult, Unit> callback;

    public PromoApplyCallback(Function1<? super VoucherResult, Unit> callback) {
        this.callback = callback;
    }

    @Override
    public final void call(PromoApplyVoucherResponse body) {
        if (body != null) {
            // A non-null body must carry non-null data, which is read directly for its deeplink.
            this.callback.invoke(new VoucherResult.DeeplinkResult(body.data.deeplink));
        } else {
            this.callback.invoke(VoucherResult.GenericErrorResult.INSTANCE);
        }
    }
}
