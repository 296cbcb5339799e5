/*
 * Callbacks that the fare flow raises to its host as the user edits the pickup, destination or
 * package, changes the delivery type, creates routes or an order, adds a favourite, dismisses one
 * of two error cards, or goes back.
 */
package com.obvaria.app.kilatrewrite.fare_flow;

import com.obvaria.app.kilatrewrite.DeliveryType;
import com.obvaria.app.kilatrewrite.Receiver;
import com.obvaria.app.kilatrewrite.Routes;
import com.obvaria.app.kilatrewrite.Sender;
import com.obvaria.app.kilatrewrite.reverse_geocode_flow.v2.Type;

public interface Callbacks {
    void onBackPressed();

    void onDeliveryTypeChanged(DeliveryType deliveryType);

    void onDestinationEdited(Receiver receiver);

    void onFareErrorCardDismissedForServerError();

    void onFareErrorCardDismissedForUnserviceableArea();

    void onFavoriteAdded(String str, Type type);

    void onOrderCreated(String str, DeliveryType deliveryType);

    void onPackageDetailsChanged(Receiver receiver);

    void onPickupEdited(Sender sender);

    void onRoutesCreated(Routes routes);
}
