/*
 * Dagger factory that builds a FilterPresenter. Each get() constructs one from the
 * BaseFilterViewModel its provider returns, then runs the members injector on it before returning
 * it. Instances come only from create(). The private constructor rejects null arguments with
 * AssertionError, but only when assertions are enabled.
 */
package app.core;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookingViewModel_Factory implements Factory {
    private static boolean $assertionsDisabled;
    private final MembersInjector<FilterPresenter> membersInjector;
    private final Provider<BaseFilterViewModel> viewModelProvider;

    static {
        // $assertionsDisabled is the inverse of desiredAssertionStatus(), so the constructor's
        // null checks run only when assertions are enabled for this class.
        boolean z;
        if (!BookingViewModel_Factory.class.desiredAssertionStatus()) {
            z = true;
        } else {
            z = false;
        }
        $assertionsDisabled = z;
    }

    @Override
    public final Object get() {
        FilterPresenter filterPresenter = new FilterPresenter(this.viewModelProvider.get());
        // Field and method injection runs after construction, so injected members are not yet set
        // while the FilterPresenter constructor runs.
        this.membersInjector.injectMembers(filterPresenter);
        return filterPresenter;
    }

    private BookingViewModel_Factory(MembersInjector<FilterPresenter> membersInjector, Provider<BaseFilterViewModel> provider) {
        // With assertions disabled each check short-circuits, and a null argument is stored
        // without complaint.
        if ($assertionsDisabled || membersInjector != null) {
            this.membersInjector = membersInjector;
            if ($assertionsDisabled || provider != null) {
                this.viewModelProvider = provider;
                return;
            }
            throw new AssertionError();
        }
        throw new AssertionError();
    }

    public static Factory<FilterPresenter> create(MembersInjector<FilterPresenter> membersInjector, Provider<BaseFilterViewModel> provider) {
        return new BookingViewModel_Factory(membersInjector, provider);
    }
}
