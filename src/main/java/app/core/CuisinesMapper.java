/*
 * Converts a CuisinesResponse into the cuisine screen model, turning each CuisineResponse into a
 * CuisineContract.Cuisine and keeping the response's order.
 */
package app.core;

import rx.functions.Func1;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.food.network.response.CuisineResponse;
import com.obvaria.food.network.response.CuisinesResponse;
import com.obvaria.food.ui.home.cuisine.CuisineContract;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class CuisinesMapper implements Func1<CuisinesResponse, CuisineContract.CuisineViewModel> {
    private CuisineViewModel viewModel;

    @Override
    public final CuisineContract.CuisineViewModel call(CuisinesResponse obj) {
        Iterable<CuisineResponse> iterable = obj.cuisines;
        Intrinsics.checkParameterIsNotNull(iterable, "$this$collectionSizeOrDefault");
        // The list is presized to the source's size when the source is a Collection, and to 10
        // otherwise.
        Collection arrayList = new ArrayList(iterable instanceof Collection ? ((Collection) iterable).size() : 10);
        for (CuisineResponse cuisineResponse : iterable) {
            String name = cuisineResponse.name;
            String imageUrl = cuisineResponse.imageUrl;
            // A missing image URL becomes an empty string, so each Cuisine gets a non-null URL;
            // name and code pass through unchanged even when null.
            if (imageUrl == null) {
                imageUrl = "";
            }
            arrayList.add(new CuisineContract.Cuisine(name, imageUrl, cuisineResponse.code));
        }
        return new CuisineContract.CuisineViewModel((List) arrayList);
    }

    public CuisinesMapper(CuisineViewModel cuisineViewModel) {
        this.viewModel = cuisineViewModel;
    }
}
