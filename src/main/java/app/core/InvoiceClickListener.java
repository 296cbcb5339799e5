package app.core;

import android.view.View;

import com.obvaria.app.ride.api.InvoiceRequest;
import com.obvaria.app.ride.api.RideAPI;

import retrofit2.HttpException;
import retrofit2.Response;

public final class InvoiceClickListener implements View.OnClickListener {
    final ErrorCallback callback;
    private final int requestId;
    private final RideAPI rideApi;
    private final String orderNumber;

    public InvoiceClickListener(RideAPI rideApi, String orderNumber, int requestId, ErrorCallback callback) {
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
        this.rideApi.requestInvoice(new InvoiceRequest(this.orderNumber, this.requestId)).ˎ(Zv.ˏ()).ˊ(WU.ˋ()).ˋ(new WO() {
            @Override
            public final void onSuccess(Object result) {
                Response response = (Response) result;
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
