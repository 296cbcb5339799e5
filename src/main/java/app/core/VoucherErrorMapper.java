/*
 * Maps a failed promo apply request to one VoucherResult for the callback. UnknownHostException
 * gives NoNetworkResult, an HttpException with a parsable error body gives ServerErrorResult, and
 * anything else gives GenericErrorResult.
 */
package app.core;

import com.obvaria.rewards.core.RewardsErrorBody;

import java.net.UnknownHostException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import retrofit2.HttpException;
import rx.functions.Action1;

public final class VoucherErrorMapper<T> implements Action1<Throwable> {
    private Function1<? super VoucherResult, Unit> callback;

    public VoucherErrorMapper(Function1<? super VoucherResult, Unit> callback) {
        this.callback = callback;
    }

    @Override
    public final void call(Throwable it) {
        // Unlike the presenter's handlers, a NullPointerException does not count as offline here;
        // it falls through to GenericErrorResult.
        if (it instanceof UnknownHostException) {
            this.callback.invoke(VoucherResult.NoNetworkResult.INSTANCE);
        } else if (it instanceof HttpException) {
            GsonProvider gsonProvider = GsonProvider.INSTANCE;
            RewardsErrorBody parseErrorBody = CurrencyFormatter3.INSTANCE.parseErrorBody((HttpException) it, new com.google.gson.Gson());
            if (parseErrorBody != null) {
                this.callback.invoke(new VoucherResult.ServerErrorResult(parseErrorBody));
            } else {
                this.callback.invoke(VoucherResult.GenericErrorResult.INSTANCE);
            }
        } else {
            this.callback.invoke(VoucherResult.GenericErrorResult.INSTANCE);
        }
    }
}
