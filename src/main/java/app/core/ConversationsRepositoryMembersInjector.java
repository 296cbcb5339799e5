/*
 * Injects the conversations API dependency into a ConversationsRepository after it has been
 * constructed. create wraps a Provider of ConversationsApi2 in a new injector. Each injectMembers
 * call casts its argument, rejects null, and assigns whatever the provider returns to
 * conversationsApiService.
 */
package app.core;

import com.obvaria.conversations.ConversationsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConversationsRepositoryMembersInjector implements MembersInjector {
    @Override
    public void injectMembers(Object instance) {
        // The cast runs before the null check. A non-repository object fails with
        // ClassCastException, while null passes the cast and reaches the explicit
        // NullPointerException.
        ConversationsRepository repository = (ConversationsRepository) instance;
        if (repository == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            repository.conversationsApiService = this.apiServiceProvider.get();
        }
    }

    public static MembersInjector<ConversationsRepository> create(Provider<ConversationsApi2> provider) {
        return new ConversationsRepositoryMembersInjector(provider);
    }

    private ConversationsRepositoryMembersInjector(Provider<ConversationsApi2> provider) {
        // The provider is checked for null only when assertions are enabled for this class.
        // Otherwise a null provider is stored and fails later, inside injectMembers.
        if (!assertionsDisabled && provider == null) {
            throw new AssertionError();
        } else {
            this.apiServiceProvider = provider;
        }
    }

    private static boolean assertionsDisabled = !ConversationsRepositoryMembersInjector.class.desiredAssertionStatus();
    private final Provider<ConversationsApi2> apiServiceProvider;


}
