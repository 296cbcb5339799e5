/*
 * Base for voucher lookups: fetchVouchers asks VoucherSdkNetworkService for the user's vouchers by
 * page and code, and subclasses decide in parseVouchers which vouchers count. The request runs on
 * the io scheduler and is bounded by a timeout. Results reach the listener on the main thread as
 * either a non-empty list or a VoucherNotFoundException.
 */
package app.core;

import rx.Observable;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.Subscriber;

import com.talrirel.voucher.network.VoucherSdkNetworkService;
import com.talrirel.voucher.network.response.VoucherDataResponse;
import com.talrirel.voucher.network.response.VoucherResponse;
import com.talrirel.voucher.util.VoucherNotFoundException;

import java.util.List;
import java.util.concurrent.TimeUnit;


abstract class VoucherFetchRequest {
    private final VoucherSdkNetworkService service;
    private final String userId;
    private final long timeoutSeconds;
    private final String voucherCode;
    private final int page;

    VoucherFetchRequest(final VoucherSdkNetworkService service,
                        final String userId,
                        final String voucherCode,
                        final long timeoutSeconds,
                        final int page) {
        this.service = service;
        this.userId = userId;
        this.timeoutSeconds = timeoutSeconds;
        this.voucherCode = voucherCode;
        this.page = page;
    }

    final void fetchVouchers(final VoucherDataCallback mListener) {
        // timeout fails the stream with a TimeoutException if no response arrives within
        // timeoutSeconds; observeOn moves onNext and onError to the main thread so listener
        // callbacks run there.
        Observable observable = service.getPointsVoucher(userId, page, voucherCode)
                .timeout(timeoutSeconds, TimeUnit.SECONDS, Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext((Object v) -> Observable.error((Throwable) v));
        // requests from upstream on the scheduler unless the source is an OnSubscribeCreate
        observable.subscribeOn(Schedulers.io())
                .subscribe(new Subscriber() {
                    @Override
                    public final void onNext(Object value) {
                        VoucherResponse mVoucherResponse = (VoucherResponse) value;
                        List<VoucherDataResponse> vouchers = parseVouchers(mVoucherResponse);
                        // An empty parse result is reported as a failure, not an empty success, so
                        // onResponse always gets at least one voucher.
                        if (vouchers.isEmpty()) {
                            mListener.onFailure(new VoucherNotFoundException("Voucher not found."));
                        } else {
                            mListener.onResponse(vouchers);
                        }
                    }

                    @Override
                    public final void onCompleted() {
                    }

                    @Override
                    public final void onError(Throwable throwable) {
                        // Every error, including a timeout or network failure, becomes a
                        // VoucherNotFoundException carrying the original message, which may be
                        // null.
                        mListener.onFailure(new VoucherNotFoundException(throwable.getMessage()));
                    }
                });
    }

    protected abstract List<VoucherDataResponse> parseVouchers(
            final VoucherResponse mVoucherResponse);
}
