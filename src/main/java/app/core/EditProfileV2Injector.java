/*
 * Dagger members injector that fills five fields of an EditProfileV2 from five providers.
 * Instances come only from the static create method, whose private constructor checks each
 * provider for null when assertions are on. injectMembers then reads one value from each provider
 * and assigns it to the matching field of the target.
 */
package app.core;

import com.obvaria.app.authui.profile.editv2.EditProfileV2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditProfileV2Injector implements MembersInjector<EditProfileV2> {
    /**
     * Computed once per class load; when true, the null checks below always pass and null
     * providers are stored as they are.
     */
    private static boolean assertionsDisabled = (!EditProfileV2Injector.class.desiredAssertionStatus());
    private final Provider<AuthActionDispatcher> actionCreatorProvider;
    private final Provider<AuthData> authDataProvider;
    private final Provider<CoreAuthService> coreAuthProvider;
    private final Provider<EventQueue2> eventQueueProvider;
    private final Provider<AuthSession> storeProvider;

    private EditProfileV2Injector(Provider<AuthActionDispatcher> provider, Provider<AuthData> provider2, Provider<AuthSession> provider3, Provider<EventQueue2> provider4, Provider<CoreAuthService> provider5) {
        // Providers are checked in argument order, and the first null one throws a message-less
        // AssertionError before the object is built.
        if (assertionsDisabled || provider != null) {
            this.actionCreatorProvider = provider;
            if (assertionsDisabled || provider2 != null) {
                this.authDataProvider = provider2;
                if (assertionsDisabled || provider3 != null) {
                    this.storeProvider = provider3;
                    if (assertionsDisabled || provider4 != null) {
                        this.eventQueueProvider = provider4;
                        if (assertionsDisabled || provider5 != null) {
                            this.coreAuthProvider = provider5;
                            return;
                        }
                        throw new AssertionError();
                    }
                    throw new AssertionError();
                }
                throw new AssertionError();
            }
            throw new AssertionError();
        }
        throw new AssertionError();
    }

    /**
     * Only entry point for construction, since the constructor is private; the argument order must
     * match the field mapping below.
     */
    public static MembersInjector<EditProfileV2> create(Provider<AuthActionDispatcher> provider, Provider<AuthData> provider2, Provider<AuthSession> provider3, Provider<EventQueue2> provider4, Provider<CoreAuthService> provider5) {
        return new EditProfileV2Injector(provider, provider2, provider3, provider4, provider5);
    }

    @Override
    public final void injectMembers(EditProfileV2 editProfileV2) {
        // A null target fails fast with a message rather than on the first field write.
        if (editProfileV2 == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each call asks every provider once, in this order; whether repeated calls share
        // instances depends on the providers.
        editProfileV2.actionCreator = this.actionCreatorProvider.get();
        editProfileV2.authData = this.authDataProvider.get();
        editProfileV2.store = this.storeProvider.get();
        editProfileV2.eventQueue = this.eventQueueProvider.get();
        editProfileV2.coreAuth = this.coreAuthProvider.get();
    }
}
