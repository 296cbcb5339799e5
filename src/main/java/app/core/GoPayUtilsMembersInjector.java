/*
 * Injects an Android Context into GoPayUtils from a provider given to create; injectMembers sets
 * that one field on each instance it is handed.
 */
package app.core;

import android.content.Context;

import com.obvaria.gopay.utils.GoPayUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoPayUtilsMembersInjector implements MembersInjector<GoPayUtils> {
    private static final boolean $assertionsDisabled = !GoPayUtilsMembersInjector.class.desiredAssertionStatus();
    private final Provider<Context> contextProvider;

    /**
     * With assertions enabled a null provider throws AssertionError; otherwise it is stored
     * unchecked.
     */
    private GoPayUtilsMembersInjector(Provider<Context> contextProvider) {
        if ($assertionsDisabled || contextProvider != null) {
            this.contextProvider = contextProvider;
            return;
        }
        throw new AssertionError();
    }

    @Override // dagger.MembersInjector
    public final void injectMembers(GoPayUtils instance) {
        // A null instance throws NullPointerException instead of calling the provider.
        if (instance != null) {
            instance.context = this.contextProvider.get();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }

    public static MembersInjector<GoPayUtils> create(Provider<Context> contextProvider) {
        return new GoPayUtilsMembersInjector(contextProvider);
    }
}
