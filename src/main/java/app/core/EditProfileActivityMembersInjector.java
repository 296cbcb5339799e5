/*
 * Sets six dependency fields of an EditProfileActivity from providers handed to the static create
 * method. The constructor stores each provider and checks it for null only when assertions are
 * enabled. injectMembers then calls get() once on each provider per activity and assigns the
 * results directly to the activity's fields.
 */
package app.core;

import com.obvaria.app.authui.profile.edit.EditProfileActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditProfileActivityMembersInjector implements MembersInjector<EditProfileActivity> {
    /**
     * Computed once at class load; when true, the constructor's null checks pass for any input, so
     * a null provider is stored and fails later inside injectMembers with a NullPointerException.
     */
    private static boolean assertionsDisabled = !EditProfileActivityMembersInjector.class.desiredAssertionStatus();
    private final Provider<AuthActionDispatcher> actionCreatorProvider;
    private final Provider<AuthData> authDataProvider;
    private final Provider<CoreAuthService> coreAuthProvider;
    private final Provider<EventQueue2> eventQueueProvider;
    private final Provider<ContactsStore> gopaySdkProvider;
    private final Provider<AuthSession> storeProvider;

    @Override
    public final void injectMembers(EditProfileActivity editProfileActivity) {
        // A null target is rejected before any provider is touched, so no get() call is made.
        if (editProfileActivity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Providers are queried in this order; if one get() throws, the fields assigned before it
        // stay set on the activity.
        editProfileActivity.actionCreator = this.actionCreatorProvider.get();
        editProfileActivity.authData = this.authDataProvider.get();
        editProfileActivity.store = this.storeProvider.get();
        editProfileActivity.eventQueue = this.eventQueueProvider.get();
        editProfileActivity.coreAuth = this.coreAuthProvider.get();
        editProfileActivity.gopaySdk = this.gopaySdkProvider.get();
    }

    /**
     * The parameter order (store before event queue, core auth and contacts) differs from the
     * field declarations, and create passes its arguments in this same order.
     */
    private EditProfileActivityMembersInjector(Provider<AuthActionDispatcher> actionCreatorProvider, Provider<AuthData> authDataProvider, Provider<AuthSession> storeProvider, Provider<EventQueue2> eventQueueProvider, Provider<CoreAuthService> coreAuthProvider, Provider<ContactsStore> gopaySdkProvider) {
        // Each nested level checks one provider; with assertions on, the first null one throws
        // AssertionError and construction aborts.
        if (assertionsDisabled || actionCreatorProvider != null) {
            this.actionCreatorProvider = actionCreatorProvider;
            if (assertionsDisabled || authDataProvider != null) {
                this.authDataProvider = authDataProvider;
                if (assertionsDisabled || storeProvider != null) {
                    this.storeProvider = storeProvider;
                    if (assertionsDisabled || eventQueueProvider != null) {
                        this.eventQueueProvider = eventQueueProvider;
                        if (assertionsDisabled || coreAuthProvider != null) {
                            this.coreAuthProvider = coreAuthProvider;
                            if (assertionsDisabled || gopaySdkProvider != null) {
                                this.gopaySdkProvider = gopaySdkProvider;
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
        throw new AssertionError();
    }

    /**
     * The constructor is private, so this factory is the only way to obtain an injector.
     */
    public static MembersInjector<EditProfileActivity> create(Provider<AuthActionDispatcher> actionCreatorProvider, Provider<AuthData> authDataProvider, Provider<AuthSession> storeProvider, Provider<EventQueue2> eventQueueProvider, Provider<CoreAuthService> coreAuthProvider, Provider<ContactsStore> gopaySdkProvider) {
        return new EditProfileActivityMembersInjector(actionCreatorProvider, authDataProvider, storeProvider, eventQueueProvider, coreAuthProvider, gopaySdkProvider);
    }
}
