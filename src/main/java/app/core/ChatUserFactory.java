/*
 * Builds ConversationSubscriptions instances for dependency injection. Each get call takes a fresh
 * callback from the provider, constructs a new instance with it, then runs the members injector on
 * that instance before returning it. Instances of this factory come only from the static create
 * method. The constructor checks the injector and provider for null only when Java assertions are
 * enabled.
 */
package app.core;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatUserFactory implements Factory<ConversationSubscriptions> {
    private final MembersInjector<ConversationSubscriptions> injector;
    private final Provider<AppBarOffsetListener.Callback> provider;
    /**
     * True when assertions are disabled for this class, in which case the constructor's null
     * checks are skipped.
     */
    private static boolean assertionsDisabled = !ChatUserFactory.class.desiredAssertionStatus();
    
    public final ConversationSubscriptions get() {
        MembersInjector<ConversationSubscriptions> injector = this.injector;
        ConversationSubscriptions instance = new ConversationSubscriptions((AppBarOffsetListener.Callback)this.provider.get());
        injector.injectMembers(instance);
        return instance;
    }
    
    private ChatUserFactory(MembersInjector<ConversationSubscriptions> membersInjector, Provider<AppBarOffsetListener.Callback> provider) {
        super();
        if ((!this.assertionsDisabled) && (membersInjector == null)) {
            throw new AssertionError();
        }
        this.injector = membersInjector;
        if ((!this.assertionsDisabled) && (provider == null)) {
            throw new AssertionError();
        }
        this.provider = provider;
    }
    
    public static Factory<ConversationSubscriptions> create(MembersInjector<ConversationSubscriptions> membersInjector, Provider<AppBarOffsetListener.Callback> provider) {
        return (Factory<ConversationSubscriptions>)(Factory)new ChatUserFactory(membersInjector, provider);
    }
}
