/*
 * Dependency-injection component that supplies network-backed objects to a repository and a
 * contacts job. A Builder must receive a network module before build; the constructor then wires
 * providers in order: the API provider first, then the client provider that depends on it, then
 * member injectors that read from the client provider. Both providers are memoized, so all
 * injections through one component share a single API and client instance.
 */
package app.core;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import com.obvaria.conversations.ConversationsRepository;
import com.obvaria.conversations.contacts.ContactsVerifyingJob;
import com.obvaria.conversations.network.ConversationsApi;
import com.obvaria.conversations.network.ConversationsNetworkModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConversationsInjector implements ConversationsComponent {
    /**
     * Captured once from the class's assertion status; it lets the constructor's builder check
     * throw AssertionError only when assertions are enabled.
     */
    private static final boolean assertionsDisabled = (!ConversationsInjector.class.desiredAssertionStatus());
    private Provider<ConversationsApi> apiProvider;
    private Provider<ConversationsApi2> clientProvider;
    private MembersInjector<ConversationsRepository> repositoryInjector;
    private MembersInjector<ContactsVerifyingJob> jobInjector;

    public static final class Builder {
        public ConversationsNetworkModule networkModule;

        Builder(byte b) {
            this();
        }

        private Builder() {
        }

        /**
         * Refuses to build without a network module, throwing IllegalStateException naming the
         * module class.
         */
        public final ConversationsComponent build() {
            if (this.networkModule != null) {
                return new ConversationsInjector(this, (byte) 0);
            }
            throw new IllegalStateException(ConversationsNetworkModule.class.getCanonicalName() + " must be set");
        }

        public final Builder setNetworkModule(ConversationsNetworkModule module) {
            // Rejects null at once so build's check cannot be passed with a null module.
            this.networkModule = Preconditions.checkNotNull(module);
            return this;
        }
    }

    public static Builder newBuilder() {
        return new Builder((byte) 0);
    }

    public ConversationsInjector(Builder builder, byte b) {
        this(builder);
    }

    private ConversationsInjector(Builder builder) {
        if (assertionsDisabled || builder != null) {
            // DoubleCheck.provider runs the factory at most once and returns the same instance
            // afterwards.
            this.apiProvider = DoubleCheck.provider(ConversationsApiFactory.create(builder.networkModule));
            // Must follow the API provider, because the client factory is given that provider.
            this.clientProvider = DoubleCheck.provider(ConversationsRepositoryFactory.create(builder.networkModule, this.apiProvider));
            this.repositoryInjector = ConversationsRepositoryMembersInjector.create(this.clientProvider);
            this.jobInjector = ContactsVerifyingJobInjector.create(this.clientProvider);
            return;
        }
        throw new AssertionError();
    }

    @Override
    public final void injectRepository(ConversationsRepository conversationsRepository) {
        // Fills the repository's injectable members from the shared client provider.
        this.repositoryInjector.injectMembers(conversationsRepository);
    }

    @Override
    public final void injectContactsJob(ContactsVerifyingJob contactsVerifyingJob) {
        this.jobInjector.injectMembers(contactsVerifyingJob);
    }
}
