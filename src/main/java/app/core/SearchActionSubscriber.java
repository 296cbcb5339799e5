/*
 * Final subscriber of the search stream. For each action it reports the term to the controller's
 * listener and shows the loading state. It then starts a full-text or autocomplete request whose
 * results and errors go to handlers built on the results controller. Errors that reach the stream
 * are rethrown rather than handled, and completion does nothing.
 */
package app.core;

import com.obvaria.app.poisearch.SearchAction;
import rx.Subscriber;

import rx.android.schedulers.AndroidSchedulers;

import rx.Single;

import rx.functions.Action1;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.app.kilatrewrite.extensions.LocationExtensionsKt;
import com.obvaria.app.kilatrewrite.search_flow.LoadingDisplayer;
import rx.schedulers.Schedulers;

import com.obvaria.app.poisearch.SearchType;


/**
 * Subscriber to the search actions: notifies the search term listener, shows the loading state and
 * sends the request to the search service.
 */

public final class SearchActionSubscriber extends Subscriber {
    @Override
    public final void onCompleted() {
    }

    @Override
    public final void onError(Throwable e) {
        try {
            Intrinsics.checkParameterIsNotNull(e, "e");
            // Throwing e and rethrowing it unchecked passes the original throwable to the caller
            // unchanged.
            throw e;
        } catch (Throwable tr) {
            throw rethrow(tr);
        }
    }

    @Override
    public final void onNext(Object value) {
        SearchAction action = (SearchAction) value;
        Intrinsics.checkParameterIsNotNull(action, "searchAction");
        // The listener runs before the loading state is shown, with the controller's location type
        // and the action's term and type.
        this.controller.searchTermChangeListener.invoke(this.controller.locationType, action.searchTerm, action.searchType);
        SearchResultsController displayer = this.controller.searchDisplayer;
        String searchTerm = action.searchTerm;
        SearchType searchType = action.searchType;
        Intrinsics.checkParameterIsNotNull(searchTerm, "searchTerm");
        Intrinsics.checkParameterIsNotNull(searchType, "searchType");
        LoadingDisplayer loadingDisplayer = displayer.getLoadingDisplayer();
        loadingDisplayer.showLoading();
        Function1sHandler successHandler = new Function1sHandler(displayer);
        ErrorStateHandler errorHandler = new ErrorStateHandler(displayer);
        String country;
        // The country code comes from the page: page 50 selects "sg", and any other page selects
        // "id".
        if (displayer.getPage() == 50) {
            country = "sg";
        } else {
            country = "id";
        }

        switch (searchType) {
            case FULL_TEXT:
                // The request runs on the IO scheduler and its result is observed on the main
                // thread. When there is no user location, null is sent in place of a location
                // string.
                displayer.getSearchAPI().getFullTextSearchResults(searchTerm, displayer.getPage(), country, displayer.getUserLocation() != null ? LocationExtensionsKt.toGojekString(displayer.getUserLocation()) : null).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((Action1) (new SearchSuccessAction(successHandler)), (Action1) (new SearchErrorAction2(errorHandler)));
                break;
            case AUTOCOMPLETE:
                // Autocomplete calls getSearchResults with the same page, country and location,
                // but with its own success and error action wrappers.
                displayer.getSearchAPI().getSearchResults(searchTerm, displayer.getPage(), country, displayer.getUserLocation() != null ? LocationExtensionsKt.toGojekString(displayer.getUserLocation()) : null).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((Action1) (new SearchSuccessAction2(successHandler)), (Action1) (new SearchErrorAction(errorHandler)));
        }

    }

    private PoiSearchController controller;

    public SearchActionSubscriber(PoiSearchController controller) {
        super();
        this.controller = controller;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked because of type erasure, and T is inferred as RuntimeException at
        // the call site, so checked throwables get through without a throws clause.
        throw (T) thrown;
    }

}
