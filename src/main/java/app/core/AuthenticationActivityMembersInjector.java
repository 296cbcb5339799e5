/*
 * Fills the five dependency fields of an authentication screen from injected providers. The
 * constructor is private, so the static create method is the only way to build one, and it stores
 * one provider per field. injectMembers later pulls a value from each provider and writes it
 * straight into the target's fields. Null checks on the providers run only when Java assertions
 * are enabled for this class.
 */
package app.core;

import com.obvaria.app.authui.login.AuthenticationActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthenticationActivityMembersInjector implements MembersInjector {
    /**
     * True when assertions are off for this class, which skips every null check in the
     * constructor.
     */
    private static boolean assertionsDisabled = !AuthenticationActivityMembersInjector.class.desiredAssertionStatus();
    private final Provider<AuthActionDispatcher> actionCreatorProvider;
    private final Provider<AuthData> authDataProvider;
    private final Provider<CoreAuthService> coreAuthProvider;
    private final Provider<EventQueue2> eventQueueProvider;
    private final Provider<AuthSession> storeProvider;

    @Override
    public void injectMembers(Object o) {
        // The cast throws ClassCastException for any object that is not the authentication
        // activity, because the raw MembersInjector type lets any object reach this point.
        AuthenticationActivity instance = (AuthenticationActivity) o;
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Providers are called in this fixed order, once per injection, so a provider with side
        // effects sees authData fetched first and eventQueue last.
        instance.authData = this.authDataProvider.get();
        instance.actionCreator = this.actionCreatorProvider.get();
        instance.store = this.storeProvider.get();
        instance.coreAuth = this.coreAuthProvider.get();
        instance.eventQueue = this.eventQueueProvider.get();
    }

    private AuthenticationActivityMembersInjector(Provider<AuthData> authDataProvider,
                                                  Provider<AuthActionDispatcher> actionCreatorProvider,
                                                  Provider<AuthSession> storeProvider,
                                                  Provider<CoreAuthService> coreAuthProvider,
                                                  Provider<EventQueue2> eventQueueProvider) {
        // With assertions disabled, a null provider is stored here and fails only later, as a
        // NullPointerException inside injectMembers.
        if (!assertionsDisabled && authDataProvider == null) {
            throw new AssertionError();
        }
        this.authDataProvider = authDataProvider;
        if (!assertionsDisabled && actionCreatorProvider == null) {
            throw new AssertionError();
        }
        this.actionCreatorProvider = actionCreatorProvider;
        if (!assertionsDisabled && storeProvider == null) {
            throw new AssertionError();
        }
        this.storeProvider = storeProvider;
        if (!assertionsDisabled && coreAuthProvider == null) {
            throw new AssertionError();
        }
        this.coreAuthProvider = coreAuthProvider;
        // This is the same check as the ones above, inverted so that the last field is assigned
        // and the constructor returns before reaching the AssertionError.
        if (assertionsDisabled || eventQueueProvider != null) {
            this.eventQueueProvider = eventQueueProvider;
            return;
        }
        throw new AssertionError();
    }

    public static MembersInjector<AuthenticationActivity> create(
            Provider<AuthData> authDataProvider,
            Provider<AuthActionDispatcher> actionCreatorProvider,
            Provider<AuthSession> storeProvider,
            Provider<CoreAuthService> coreAuthProvider,
            Provider<EventQueue2> eventQueueProvider) {
        return new AuthenticationActivityMembersInjector(authDataProvider, actionCreatorProvider, storeProvider, coreAuthProvider, eventQueueProvider);
    }
}
