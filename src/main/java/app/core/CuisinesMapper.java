package app.core;

import rx.functions.Func1;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.food.network.response.CuisineResponse;
import com.obvaria.food.network.response.CuisinesResponse;
import com.obvaria.food.ui.home.cuisine.CuisineContract;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class CuisinesMapper<T, R> implements Func1<T, R> {
    private CuisineViewModel viewModel;

    @Override
    public final Object call(Object obj) {
        Iterable<CuisineResponse> iterable = (Iterable) ((CuisinesResponse) obj).cuisines;
        Intrinsics.checkParameterIsNotNull(iterable, "$this$collectionSizeOrDefault");
        Collection arrayList = new ArrayList(iterable instanceof Collection ? ((Collection) iterable).size() : 10);
        for (CuisineResponse cuisineResponse : iterable) {
            String name = cuisineResponse.name;
            String imageUrl = cuisineResponse.imageUrl;
            if (imageUrl == null) {
                imageUrl = "";
            }
            arrayList.add(new CuisineContract.CuisineItem(name, imageUrl, cuisineResponse.code));
        }
        return new CuisineContract.CuisineList((List) arrayList);
    }

    public CuisinesMapper(CuisineViewModel cuisineViewModel) {
        this.viewModel = cuisineViewModel;
    }
}
