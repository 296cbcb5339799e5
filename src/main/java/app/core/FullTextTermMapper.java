package app.core;

import com.obvaria.app.poisearch.SearchAction;
import rx.functions.Func1;

import com.obvaria.app.poisearch.SearchType;

/**
 * A {@link Func1} that maps any value into a full-text {@link SearchAction} with the current text
 * of the search box.
 */


public final class FullTextTermMapper<T, R> implements Func1<T, R> {
    @Override
    public final R call(T it) {
        // Ignores its input and reads the search box text at call time.
        return (R) (new SearchAction(controller.searchBox.getText().toString(), SearchType.FULL_TEXT));
    }

  private PoiSearchController controller;

  public FullTextTermMapper(PoiSearchController controller) {
    super();
    this.controller = controller;
  }
}
