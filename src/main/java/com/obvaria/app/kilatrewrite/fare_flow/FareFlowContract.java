/*
 * Entry points of the fare flow: starting it with a delivery type, lifecycle start, back presses
 * and contact selection.
 */
package com.obvaria.app.kilatrewrite.fare_flow;

import android.net.Uri;

import com.obvaria.app.kilatrewrite.DeliveryType;

public interface FareFlowContract {
    void onBackPress();

    void onContactSelected(Uri uri);

    void onStart();

    void start(DeliveryType deliveryType);
}
