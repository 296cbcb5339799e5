/*
 * Injection entry point that fills the dependencies of an EmptyFilteredSearchPage.
 */
package app.core;

import com.obvaria.food.ui.search.emptysearch.EmptyFilteredSearchPage;

public interface EmptyFilteredSearchInjector {
    void inject(EmptyFilteredSearchPage emptyFilteredSearchPage);
}
