/*
 * Sets the localConfig field of a cross-sell card view from an injected provider; create wraps the
 * provider once, and each injectMembers call reads it again and writes the field.
 */
package app.core;

import com.obvaria.food.ui.components.dish.crosssell.CrossSellCardView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CrossSellCardViewMembersInjector implements MembersInjector {
    /**
     * Holds whether assertions are disabled for this class; when they are on, a null provider
     * passed to the constructor raises AssertionError instead of being stored.
     */
    private static boolean assertionsDisabled = (!CrossSellCardViewMembersInjector.class.desiredAssertionStatus());
    private final Provider<LocalConfig> localConfigProvider;

    @Override
    public final void injectMembers(Object obj) {
        CrossSellCardView crossSellCardView = (CrossSellCardView) obj;
        if (crossSellCardView == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The cast above rejects any other type with ClassCastException, and a null target is
        // refused before this assignment.
        crossSellCardView.localConfig = this.localConfigProvider.get();
    }

    private CrossSellCardViewMembersInjector(Provider<LocalConfig> provider) {
        if (assertionsDisabled || provider != null) {
            this.localConfigProvider = provider;
            return;
        }
        throw new AssertionError();
    }

    public static MembersInjector<CrossSellCardView> create(Provider<LocalConfig> provider) {
        return new CrossSellCardViewMembersInjector(provider);
    }
}
