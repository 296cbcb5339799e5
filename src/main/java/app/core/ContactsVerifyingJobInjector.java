/*
 * Dagger members injector for ContactsVerifyingJob. create wraps the given provider, and each
 * injectMembers call fills the job's conversationsApiService field from it. It does no other work,
 * so the job's API service is set only when something calls injectMembers on that instance.
 */
package app.core;

import com.obvaria.conversations.contacts.ContactsVerifyingJob;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactsVerifyingJobInjector implements MembersInjector<ContactsVerifyingJob> {
    /**
     * True when Java assertions are off, in which case the constructor accepts a null provider
     * instead of throwing AssertionError.
     */
    private static boolean assertionsDisabled = (!ContactsVerifyingJobInjector.class.desiredAssertionStatus());
    private final Provider<ConversationsApi2> conversationsApiProvider;

    private ContactsVerifyingJobInjector(Provider<ConversationsApi2> conversationsApiProvider) {
        if (assertionsDisabled || conversationsApiProvider != null) {
            this.conversationsApiProvider = conversationsApiProvider;
            return;
        }
        throw new AssertionError();
    }

    public static MembersInjector<ContactsVerifyingJob> create(Provider<ConversationsApi2> conversationsApiProvider) {
        return new ContactsVerifyingJobInjector(conversationsApiProvider);
    }

    @Override
    public final void injectMembers(ContactsVerifyingJob instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is asked again on every injection, so whether jobs share one instance
        // depends on how the provider is scoped.
        instance.conversationsApiService = this.conversationsApiProvider.get();
    }
}
