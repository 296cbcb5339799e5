/*
 * Holds the state shared by the search stream stages in this package. The filters read the initial
 * term, the card and the empty-state and history displayers. The mapper reads the search box. The
 * subscriber reads the results controller, the term-change listener and the location type. Apart
 * from the public subscription, cardDismissed is the only mutable field, and DuplicateTermFilter
 * sets it to true.
 */
package app.core;

import rx.Subscription;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import android.widget.EditText;

import com.obvaria.app.poisearch.SearchCard;
import com.obvaria.app.poisearch.SearchType;

public final class PoiSearchController {
    public Subscription subscription;

    boolean cardDismissed = false;
    public final EditText searchBox;
    /**
     * This is the only reference argument the constructor does not null-check, so it may be null.
     * It is compared with areEqual, which accepts null.
     */
    final String initialTerm;
    final PoiSearchController2 historyDisplayer;
    final SearchResultsController searchDisplayer;
    final SearchStateDisplays.EmptyStateDisplayer emptyDisplayer;
    final Function3<SearchCard.LocationType, String, SearchType, Unit> searchTermChangeListener;
    final SearchCard.LocationType locationType;
    final CardController dismissibleOrSnapCard;

    public final void unsubscribe() {
        // Does nothing when no subscription is set or it is already unsubscribed, so calling it
        // more than once is harmless.
        if (subscription != null) {
            Subscription current = subscription;
            if (current == null) {
                Intrinsics.throwNpe();
            }

            if (!current.isUnsubscribed()) {
                current = subscription;
                if (current == null) {
                    Intrinsics.throwNpe();
                }

                current.unsubscribe();
            }
        }

    }

    public PoiSearchController(EditText searchBox, String initialTerm, PoiSearchController2 historyDisplayer, SearchResultsController searchDisplayer, SearchStateDisplays.EmptyStateDisplayer emptyDisplayer, Function3<? super SearchCard.LocationType, ? super String, ? super SearchType, Unit> searchTermChangeListener, SearchCard.LocationType locationType, CardController dismissibleOrSnapCard) {
        super();
        Intrinsics.checkParameterIsNotNull(searchBox, "searchBox");

        Intrinsics.checkParameterIsNotNull(historyDisplayer, "historyDisplayer");
        Intrinsics.checkParameterIsNotNull(searchDisplayer, "searchDisplayer");
        Intrinsics.checkParameterIsNotNull(emptyDisplayer, "emptyDisplayer");
        Intrinsics.checkParameterIsNotNull(searchTermChangeListener, "searchTermChangeListener");
        Intrinsics.checkParameterIsNotNull(locationType, "locationType");

        Intrinsics.checkParameterIsNotNull(dismissibleOrSnapCard, "dismissibleOrSnapCard");

        this.searchBox = searchBox;
        this.initialTerm = initialTerm;
        this.historyDisplayer = historyDisplayer;
        this.searchDisplayer = searchDisplayer;
        this.emptyDisplayer = emptyDisplayer;
        // The listener, typed with wildcards, is stored under the exact type; it is only ever
        // invoked with values of those types, so the unchecked cast holds.
        this.searchTermChangeListener = (Function3<SearchCard.LocationType, String, SearchType, Unit>) searchTermChangeListener;
        this.locationType = locationType;
        this.dismissibleOrSnapCard = dismissibleOrSnapCard;
    }
}
