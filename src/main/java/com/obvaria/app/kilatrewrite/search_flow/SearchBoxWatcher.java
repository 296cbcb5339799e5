/*
 * Turns edits and keyboard actions in a search box into debounced search requests, and sends terms
 * that should not be searched to other displays. watch builds an RxJava pipeline: text changes
 * become autocomplete actions and editor actions become full-text actions. The merged stream waits
 * for a quiet period, moves to the main thread, and runs three filters that may show history or
 * the too-short state instead. Actions that pass every filter go to the search term listener and
 * then to SearchDisplayer. unwatch ends the subscription, and isPrefilledSearchTermProcessed is
 * the only state the filters change.
 */
package com.obvaria.app.kilatrewrite.search_flow;

import android.widget.EditText;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import app.core.ViewTextChangeOnSubscribe;
import app.core.ViewFilteredEventsObservable;
import com.jakewharton.rxbinding.internal.Functions;
import app.core.TextChangeEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.internal.util.RxRingBuffer;
import rx.schedulers.Schedulers;

public final class SearchBoxWatcher
{
    private final EditText searchBox;
    private final String prefilledSearchTerm;
    private final HistoryDisplayer historyDisplayer;
    private final SearchDisplayer searchDisplayer;
    private final EmptyDisplayer emptyDisplayer;
    private final Function3<SearchCard.LocationType, String, SearchType, Unit> searchTermChangeListener;
    private final SearchCard.LocationType locationType;
    private final DismissibleOrSnapCard dismissibleOrSnapCard;
    /**
     * Set once the prefilled term has been dropped the first time; it is never reset, so later
     * searches for the same term go through.
     */
    private boolean isPrefilledSearchTermProcessed;
    /**
     * Null until watch runs; watch overwrites it, so unwatch reaches only the latest subscription.
     */
    private Subscription searchSubscription;
    
    public SearchBoxWatcher(final EditText searchBox, final String prefilledSearchTerm, final HistoryDisplayer historyDisplayer, final SearchDisplayer searchDisplayer, final EmptyDisplayer emptyDisplayer, final Function3<? super SearchCard.LocationType, ? super String, ? super SearchType, Unit> searchTermChangeListener, final SearchCard.LocationType locationType, final DismissibleOrSnapCard dismissibleOrSnapCard) {
        Intrinsics.checkParameterIsNotNull(searchBox, "searchBox");
        Intrinsics.checkParameterIsNotNull(historyDisplayer, "historyDisplayer");
        Intrinsics.checkParameterIsNotNull(searchDisplayer, "searchDisplayer");
        Intrinsics.checkParameterIsNotNull(emptyDisplayer, "emptyDisplayer");
        Intrinsics.checkParameterIsNotNull(searchTermChangeListener, "searchTermChangeListener");
        Intrinsics.checkParameterIsNotNull(locationType, "locationType");
        Intrinsics.checkParameterIsNotNull(dismissibleOrSnapCard, "dismissibleOrSnapCard");
        this.searchBox = searchBox;
        this.prefilledSearchTerm = prefilledSearchTerm;
        this.historyDisplayer = historyDisplayer;
        this.searchDisplayer = searchDisplayer;
        this.emptyDisplayer = emptyDisplayer;
        this.searchTermChangeListener = (Function3<SearchCard.LocationType, String, SearchType, Unit>)searchTermChangeListener;
        this.locationType = locationType;
        this.dismissibleOrSnapCard = dismissibleOrSnapCard;
    }
    
    // Bit 2 of the mask leaves the prefilled search term out (null).
    public SearchBoxWatcher(final EditText searchBox, final String prefilledSearchTerm, final HistoryDisplayer historyDisplayer, final SearchDisplayer searchDisplayer, final EmptyDisplayer emptyDisplayer, final Function3 searchTermChangeListener, final SearchCard.LocationType locationType, final DismissibleOrSnapCard dismissibleOrSnapCard, final int defaultsMask, final DefaultConstructorMarker marker) {
        this(searchBox, (defaultsMask & 2) != 0 ? null : prefilledSearchTerm, historyDisplayer, searchDisplayer, emptyDisplayer, searchTermChangeListener, locationType, dismissibleOrSnapCard);
    }
    
    /**
     * Each call subscribes a fresh pipeline and stores it in searchSubscription. Pair it with
     * unwatch, since a second watch leaves the first subscription running.
     */
    public final void watch() {
        final TextView textChangeView = (TextView)this.searchBox;
        if (textChangeView == null) {
            throw new NullPointerException("view == null");
        }
        // distinctUntilChanged drops an event equal to the one before it; each remaining event
        // becomes an AUTOCOMPLETE action carrying the whole current text.
        final Observable textChangeEventsObservable = Observable.create(new ViewTextChangeOnSubscribe(textChangeView)).distinctUntilChanged().map((Func1)new Func1<TextChangeEvent, SearchAction>() {
            @Override
            public SearchAction call(final TextChangeEvent event) {
                return new SearchAction(event.text.toString(), SearchType.AUTOCOMPLETE);
            }
        });
        final TextView editorActionView = (TextView)this.searchBox;
        if (editorActionView == null) {
            throw new NullPointerException("view == null");
        }
        // The handled predicate accepts every action id, so any editor action on the box produces
        // a full-text search.
        final Func1<Object, Boolean> handled = Functions.FUNC1_ALWAYS_TRUE;
        if (editorActionView == null) {
            throw new NullPointerException("view == null");
        }
        // Typing and the keyboard action are merged, debounced and filtered before a search is sent.
        final Observable searchObservable = Observable.merge(textChangeEventsObservable, Observable.create(new ViewFilteredEventsObservable(editorActionView, handled)).map((Func1)new Func1<Integer, SearchAction>() {
            @Override
            public SearchAction call(final Integer actionId) {
                // The action id is ignored; the term is read from the box at the moment of the
                // action.
                return new SearchAction(SearchBoxWatcher.this.searchBox.getText().toString(), SearchType.FULL_TEXT);
            }
        })).debounce(750L, TimeUnit.MILLISECONDS, Schedulers.computation()).observeOn(AndroidSchedulers.mainThread(), RxRingBuffer.SIZE).filter((Func1)new Func1<SearchAction, Boolean>() {
            @Override
            public Boolean call(final SearchAction action) {
                // Filter order matters. The prefilled check runs first, so on its first pass a
                // prefilled term of one or two characters shows history rather than the too-short
                // state. A term stopped by an earlier filter never reaches the later ones.
                return SearchBoxWatcher.this.checkAndFilterPrefilledSearch(action.getSearchTerm());
            }
        }).filter((Func1)new Func1<SearchAction, Boolean>() {
            @Override
            public Boolean call(final SearchAction action) {
                return SearchBoxWatcher.this.checkAndFilterEmptySearch(action.getSearchTerm());
            }
        }).filter((Func1)new Func1<SearchAction, Boolean>() {
            @Override
            public Boolean call(final SearchAction action) {
                return SearchBoxWatcher.this.checkAndFilterInsufficientCharsSearch(action.getSearchTerm());
            }
        });
        this.searchSubscription = searchObservable.subscribe(new Subscriber<SearchAction>() {
            @Override
            public final void onNext(final SearchAction searchAction) {
                Intrinsics.checkParameterIsNotNull(searchAction, "searchAction");
                // The listener is told first, then the result view switches to search for the same
                // term and type.
                SearchBoxWatcher.this.searchTermChangeListener.invoke(SearchBoxWatcher.this.locationType, searchAction.getSearchTerm(), searchAction.getSearchType());
                SearchBoxWatcher.this.searchDisplayer.showSearch(searchAction.getSearchTerm(), searchAction.getSearchType());
            }
            
            @Override
            public final void onError(final Throwable throwable) {
                // Errors are rethrown unchecked instead of handled, so a failure in the pipeline
                // surfaces as an exception rather than being dropped.
                Intrinsics.checkParameterIsNotNull(throwable, "e");
                throw this.<RuntimeException>rethrowUnchecked(throwable);
            }
            
            @Override
            public final void onCompleted() {
            }
            
            // Throws any throwable without declaring it.
            private <T extends Throwable> RuntimeException rethrowUnchecked(final Throwable thrown) throws T {
                throw (T)thrown;
            }
        });
    }
    
    /**
     * Does nothing if watch never ran or the subscription has already ended; the field is kept,
     * not cleared.
     */
    public final void unwatch() {
        if (this.searchSubscription != null) {
            final Subscription searchSubscription = this.searchSubscription;
            if (searchSubscription == null) {
                Intrinsics.throwNpe();
            }
            if (!searchSubscription.isUnsubscribed()) {
                final Subscription searchSubscription2 = this.searchSubscription;
                if (searchSubscription2 == null) {
                    Intrinsics.throwNpe();
                }
                searchSubscription2.unsubscribe();
            }
        }
    }
    
    /**
     * An empty term, as after clearing the box, is not searched. History is shown instead, given
     * the card's expanded state, and false drops the action.
     */
    private final boolean checkAndFilterEmptySearch(final String s) {
        final boolean b = false;
        if (s.length() == 0) {
            this.historyDisplayer.showHistory(this.dismissibleOrSnapCard.isExpanded());
            return b;
        }
        return true;
    }
    
    /**
     * Terms of length 1 or 2, such as "ab", are dropped and the blank too-short state is shown;
     * length 3 and up pass. Empty terms never reach this filter because the empty-term filter runs
     * earlier.
     */
    private final boolean checkAndFilterInsufficientCharsSearch(final String s) {
        final boolean b = false;
        if (s.length() <= 2) {
            this.emptyDisplayer.showInsufficientCharsSearch();
            return b;
        }
        return true;
    }
    
    /**
     * Drops the first action whose term equals prefilledSearchTerm and shows history instead, then
     * lets every later match through. With a null prefilled term, areEqual is false for the terms
     * built here, which come from toString, so nothing is dropped.
     */
    private final boolean checkAndFilterPrefilledSearch(final String s) {
        if (!Intrinsics.areEqual(s, this.prefilledSearchTerm) || this.isPrefilledSearchTermProcessed) {
            return true;
        }
        final boolean isPrefilledSearchTermProcessed = true;
        this.isPrefilledSearchTermProcessed = isPrefilledSearchTermProcessed;
        this.historyDisplayer.showHistory(this.dismissibleOrSnapCard.isExpanded());
        return false;
    }
}
