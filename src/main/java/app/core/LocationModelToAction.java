/*
 * An Rx mapping function that ignores its input and turns the held location model into a
 * LocationSelected action. The title and description are resolved with the card view's context,
 * the subtitle is passed as the fourth model argument, and the result is tagged
 * PoiTypeSelection.Pin.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import rx.functions.Func1;

import android.content.Context;

import com.obvaria.food.ui.components.destinationLocation.SelectLocationViaMapContract;
import com.obvaria.food.workflows.PoiTypeSelection;

public final class LocationModelToAction<T, R> implements Func1 {

    private PoiSearchCardView view;
    private SelectLocationViaMapContract.LocationModel model;

    @Override
    public Object call(Object t) {
        // The model and view are read on each call, so every emission yields a fresh
        // DestinationLocationModel.
        SelectLocationViaMapContract.LocationModel locationModel = model;
        Context context = view.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        String title = locationModel.getTitle(context);
        SelectLocationViaMapContract.LocationModel locationModel1 = model;
        Context context1 = view.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context1, "context");
        String description = locationModel1.getDescription(context1);
        String latlon = model.getSubtitle();


        // The arguments are positional, in this order: null, title, description, subtitle, null,
        // Pin, 17.
        return new SelectLocationViaMapContract.Action.LocationSelected(new DestinationLocationModel(null, 
                title, description, latlon,
           null, PoiTypeSelection.Pin, 17));
    }

    public LocationModelToAction(PoiSearchCardView view, SelectLocationViaMapContract.LocationModel model) {
        this.view = view;
        this.model = model;
    }

}
