package app.core;

import com.obvaria.app.poisearch.SearchAction;
import rx.functions.Func1;

/**
 * A {@link Func1} that filters out any {@link SearchAction}s with an empty search term and shows
 * the history instead.
 */
public final class EmptyTermFilter<T, R> implements Func1 {


    @Override
    public final Object call(Object value) {
        SearchAction action = (SearchAction) value;
        PoiSearchController controller = this.controller;
        boolean passes;
        // An empty term shows history at the card's expanded state and is dropped; whitespace
        // still passes.
        if (action.searchTerm.length() == 0) {
            controller.historyDisplayer.load(controller.dismissibleOrSnapCard.isExpanded());
            passes = false;
        } else {
            passes = true;
        }

        return passes;
    }

  private PoiSearchController controller;

  public EmptyTermFilter(PoiSearchController controller) {
    super();
    this.controller = controller;
  }
}
