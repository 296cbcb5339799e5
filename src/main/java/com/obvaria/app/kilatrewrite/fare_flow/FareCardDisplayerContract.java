/*
 * Operations a fare card view must provide: showing loading, error or fare states, enabling or
 * disabling the order button, switching delivery type, handling a created order, and dismissal
 * with a callback.
 */
package com.obvaria.app.kilatrewrite.fare_flow;

import com.obvaria.app.kilatrewrite.DeliveryType;
import com.obvaria.app.kilatrewrite.api.FareResponse;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public interface FareCardDisplayerContract {
    void changeDeliveryType(DeliveryType deliveryType);

    void disableOrderButton();

    void dismissFareCard(Function0<Unit> function0);

    void enableOrderButton();

    void onOrderCreated(String str);

    void showError();

    void showFare(Double d, FareResponse fareResponse);

    void showLoading();
}
