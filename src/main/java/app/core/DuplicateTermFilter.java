/*
 * Stream filter over search actions. It drops the first action whose term equals the controller's
 * initial term and loads the history view in its place.
 */
package app.core;

import com.obvaria.app.poisearch.SearchAction;
import kotlin.jvm.internal.Intrinsics;

import rx.functions.Func1;

/**
 * {@link Func1} that filters out the first action carrying the initial search term and shows the
 * history instead.
 */
public final class DuplicateTermFilter<T, R> implements Func1 {


    @Override
    public final Object call(Object value) {

        boolean initialTimeTrigger = false;

        SearchAction action = (SearchAction) value;
        PoiSearchController controller = this.controller;
        // Example: with initial term "cafe", the first "cafe" action sets cardDismissed and is
        // dropped. Any later "cafe" passes, because the flag stays set.
        if (Intrinsics.areEqual(action.searchTerm, controller.initialTerm) && !controller.cardDismissed) {
            controller.cardDismissed = true;
            controller.historyDisplayer.load(controller.dismissibleOrSnapCard.isExpanded());
            initialTimeTrigger = true;

        }

        return !initialTimeTrigger;
    }

    private PoiSearchController controller;

    public DuplicateTermFilter(PoiSearchController controller) {
        super();
        this.controller = controller;
    }
}
