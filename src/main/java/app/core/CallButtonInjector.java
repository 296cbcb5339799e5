/*
 * Dagger members injector that fills a CallButton's router field from a FoodRouter provider;
 * instances come only from create(), and each injection calls the provider again.
 */
package app.core;

import com.obvaria.food.ui.components.CallButton;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CallButtonInjector implements MembersInjector {
    private static boolean assertionsDisabled = !CallButtonInjector.class.desiredAssertionStatus();
    private final Provider<FoodRouter> routerProvider;

    private CallButtonInjector(Provider<FoodRouter> provider) {
        // This check runs only when assertions are enabled for the class; otherwise a null
        // provider is stored and fails with a NullPointerException at injection.
        if (!assertionsDisabled && provider == null) {
            throw new AssertionError();
        }
        this.routerProvider = provider;
    }

    public final void injectMembers(Object obj) {
        CallButton callButton = (CallButton) obj;
        if (callButton != null) {
            callButton.router = this.routerProvider.get();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }

    public static MembersInjector<CallButton> create(Provider<FoodRouter> provider) {
        return new CallButtonInjector(provider);
    }
}
