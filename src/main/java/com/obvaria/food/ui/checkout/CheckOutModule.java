/*
 * Binds each concrete presenter to the contract type its screen asks for: the checkout presenter
 * and three delivery-location presenters. Each method checks its argument for null and returns
 * that same object, so no new instance is created here and every caller of a contract shares the
 * presenter it was given.
 */
package com.obvaria.food.ui.checkout;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.food.ui.components.DeliveryLocationContract;
import com.obvaria.food.ui.components.destinationLocation.DeliveryLocationSelectorContract;
import com.obvaria.food.ui.components.destinationLocation.SelectLocationViaMapContract;

import app.core.CheckOutPresenter;
import app.core.DestinationLocationPresenter;
import app.core.DestinationPresenter;
import app.core.LocationSelectPresenter;

public final class CheckOutModule {
    /**
     * Only widens the static type; a null presenter is rejected before it can be returned.
     */
    public final CheckOutContract.Presenter asCheckOutPresenter(CheckOutPresenter checkOutPresenter) {
        Intrinsics.checkParameterIsNotNull(checkOutPresenter, "presenter");
        return checkOutPresenter;
    }

    public final DeliveryLocationSelectorContract.DeliveryLocationSelectorPresenter asDeliveryLocationSelectorPresenter(DestinationLocationPresenter destinationLocationPresenter) {
        Intrinsics.checkParameterIsNotNull(destinationLocationPresenter, "presenter");
        return destinationLocationPresenter;
    }

    public final DeliveryLocationContract.Presenter asDeliveryLocationPresenter(DestinationPresenter destinationPresenter) {
        Intrinsics.checkParameterIsNotNull(destinationPresenter, "presenter");
        return destinationPresenter;
    }

    public final SelectLocationViaMapContract.Presenter asSelectLocationViaMapPresenter(LocationSelectPresenter locationSelectPresenter) {
        Intrinsics.checkParameterIsNotNull(locationSelectPresenter, "presenter");
        return locationSelectPresenter;
    }
}
