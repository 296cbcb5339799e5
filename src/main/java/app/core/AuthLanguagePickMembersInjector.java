/*
 * Dagger members injector that sets the authData and coreAuth fields of an
 * AuthLanguagePickComponent, calling each Provider's get() on every injection. Instances come only
 * from create, which hands both providers to the private constructor.
 */
package app.core;

import com.obvaria.app.authui.onboarding.AuthLanguagePickComponent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthLanguagePickMembersInjector implements MembersInjector<AuthLanguagePickComponent> {
    /**
     * The constructor's null checks on the providers run only when assertions are enabled for this
     * class.
     */
    private static boolean assertionsDisabled = !AuthLanguagePickMembersInjector.class.desiredAssertionStatus();
    private final Provider<AuthData> authDataProvider;
    private final Provider<CoreAuthService> coreAuthProvider;

    @Override
    public final void injectMembers(AuthLanguagePickComponent authLanguagePickComponent) {
        // A null target fails fast with NullPointerException before either provider is asked for a
        // value.
        if (authLanguagePickComponent == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        authLanguagePickComponent.authData = authDataProvider.get();
        authLanguagePickComponent.coreAuth = coreAuthProvider.get();
    }

    private AuthLanguagePickMembersInjector(Provider<AuthData> provider, Provider<CoreAuthService> provider2) {
        if (!assertionsDisabled && provider == null) {
            throw new AssertionError();
        }
        this.authDataProvider = provider;
        if (!assertionsDisabled && provider2 == null) {
            throw new AssertionError();
        }
        this.coreAuthProvider = provider2;
    }

    public static MembersInjector<AuthLanguagePickComponent> create(Provider<AuthData> provider, Provider<CoreAuthService> provider2) {
        return new AuthLanguagePickMembersInjector(provider, provider2);
    }
}
