/*
 * Contract for filling a SearchActivity's dependencies through inject.
 */
package app.core;

import com.obvaria.food.ui.search.SearchActivity;

public interface SearchActivityInjector {
    void inject(SearchActivity searchActivity);
}
