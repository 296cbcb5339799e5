/*
 * Click handler that asks the ride API for an invoice for one order and reports the outcome
 * through ErrorCallback. The request runs on the IO scheduler and results arrive on the main
 * thread, so the callback may touch views. A response with a status outside 200 to 299 goes to
 * onError wrapped in HttpException, the same path a network failure takes.
 */
package app.core;

import android.view.View;

import com.obvaria.app.ride.api.InvoiceRequest;
import com.obvaria.app.ride.api.RideAPI;

import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;
import rx.SingleSubscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class InvoiceClickListener implements View.OnClickListener {
    final ErrorCallback callback;
    private final int requestId;
    private final RideAPI rideApi;
    private final String orderNumber;

    public InvoiceClickListener(RideAPI rideApi, String orderNumber, int requestId, ErrorCallback callback) {
        // All checks run before any field is set, so a bad argument leaves no half-built listener.
        // requestId is an int and is not checked.
        if (rideApi == null) {
            throw new IllegalArgumentException("rideApi");
        }
        if (orderNumber == null) {
            throw new IllegalArgumentException("orderNumber");
        } else if (callback == null) {
            throw new IllegalArgumentException("callback");
        } else {
            this.rideApi = rideApi;
            this.orderNumber = orderNumber;
            this.requestId = requestId;
            this.callback = callback;
        }
    }

    @Override
    public final void onClick(View v) {
        // Each click sends its own request, and the subscription is not stored.
        this.rideApi.requestInvoice(new InvoiceRequest(this.orderNumber, this.requestId)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleSubscriber<Response<ResponseBody>>() {
            @Override
            public final void onSuccess(Response<ResponseBody> response) {
                if (response == null) {
                    throw new IllegalArgumentException("response");
                } else if (response.isSuccessful()) {
                    callback.onSuccess();
                } else {
                    callback.onError(new HttpException(response));
                }
            }

            @Override
            public final void onError(Throwable error) {
                if (error == null) {
                    throw new IllegalArgumentException("");
                }
                callback.onError(error);
            }
        });
    }
}
