/*
 * Defines what a delivery-type selector must do: show loading, an error or fare data for a payment
 * type, and switch the selected type. It reports a change through Callbacks together with the fare
 * and an optional voucher amount.
 */
package com.obvaria.app.kilatrewrite.fare_flow.deliverytype;

import com.obvaria.app.kilatrewrite.DeliveryType;
import com.obvaria.app.kilatrewrite.PaymentType;
import com.obvaria.app.kilatrewrite.api.FareResponse;

public interface DeliveryTypeDisplayerContract {

    public interface Callbacks {
        void onDeliveryTypeChanged(DeliveryType deliveryType, FareResponse fareResponse, Double voucherAmount);
    }

    void changeDeliveryType(DeliveryType deliveryType);

    void setCallbacks(Callbacks callbacks);

    void showData(FareResponse fareResponse, PaymentType paymentType, Double voucherAmount);

    void showError();

    void showLoading();
}
