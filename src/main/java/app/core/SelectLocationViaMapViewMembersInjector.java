/*
 * Dagger members injector that fills a SelectLocationViaMapView's presenter field from a provider;
 * create is the only way to build one.
 */
package app.core;

import com.obvaria.food.ui.components.destinationLocation.SelectLocationViaMapView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectLocationViaMapViewMembersInjector implements MembersInjector<SelectLocationViaMapView> {
    private static boolean $assertionsDisabled = (!SelectLocationViaMapViewMembersInjector.class.desiredAssertionStatus());
    private final Provider<LocationSelectPresenter> presenterProvider;

    @Override
    public final void injectMembers(SelectLocationViaMapView selectLocationViaMapView) {
        // Fails fast with a message instead of a bare NullPointerException on the field write.
        if (selectLocationViaMapView == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Fetches from the provider on every injection, so any scoping is whatever the provider
        // applies.
        selectLocationViaMapView.presenter = this.presenterProvider.get();
    }

    private SelectLocationViaMapViewMembersInjector(Provider<LocationSelectPresenter> provider) {
        // A null provider is rejected only when assertions are enabled.
        if ($assertionsDisabled || provider != null) {
            this.presenterProvider = provider;
            return;
        }
        throw new AssertionError();
    }

    public static MembersInjector<SelectLocationViaMapView> create(Provider<LocationSelectPresenter> provider) {
        return new SelectLocationViaMapViewMembersInjector(provider);
    }
}
