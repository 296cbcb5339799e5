/*
 * Field injector for SearchDishesPage. Each injectMembers call takes a new value from
 * presenterProvider and stores it in the page's presenter field. Instances are built only through
 * create.
 */
package app.core;

import com.obvaria.food.ui.restaurantprofile.SearchDishesContract;
import com.obvaria.food.ui.restaurantprofile.SearchDishesPage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchDishesPageMembersInjector implements MembersInjector {
    /**
     * True when assertions are disabled, in which case the constructor does not check
     * presenterProvider for null.
     */
    private static boolean assertionsDisabled = !SearchDishesPageMembersInjector.class.desiredAssertionStatus();
    private final Provider<SearchDishesContract.Presenter> presenterProvider;

    @Override
    public final void injectMembers(Object instance) {
        SearchDishesPage presentation = (SearchDishesPage) instance;
        // Needed because casting a null reference succeeds; a wrong type, by contrast, fails at
        // the cast.
        if (presentation == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        presentation.presenter = this.presenterProvider.get();
    }

    private SearchDishesPageMembersInjector(Provider<SearchDishesContract.Presenter> presenterProvider) {
        if (assertionsDisabled || presenterProvider != null) {
            this.presenterProvider = presenterProvider;
            return;
        }
        throw new AssertionError();
    }

    public static MembersInjector<SearchDishesPage> create(Provider<SearchDishesContract.Presenter> presenterProvider) {
        return new SearchDishesPageMembersInjector(presenterProvider);
    }
}
