/*
 * Callback with one bind method for each of five delivery-location parts: the checkout delegate,
 * the compact and full-sized location views, the map selector view and the selector container,
 * each receiving the instance to bind.
 */
package app.core;

import com.obvaria.food.ui.checkout.CheckOutDelegate;
import com.obvaria.food.ui.components.CompactDeliveryLocationView;
import com.obvaria.food.ui.components.FullSizedDeliveryLocationView;
import com.obvaria.food.ui.components.destinationLocation.DeliverySelectorContainer;
import com.obvaria.food.ui.components.destinationLocation.SelectLocationViaMapView;

public interface DeliveryLocationCallback {
    void bindCheckOut(CheckOutDelegate checkOutDelegate);

    void bindCompactLocation(CompactDeliveryLocationView compactDeliveryLocationView);

    void bindFullSizedLocation(FullSizedDeliveryLocationView fullSizedDeliveryLocationView);

    void bindMapSelector(SelectLocationViaMapView selectLocationViaMapView);

    void bindSelectorContainer(DeliverySelectorContainer deliverySelectorContainer);
}
