/*
 * Dagger factory that builds a ShufflePresenter. Each get() constructs a fresh presenter from the
 * message handler supplied by the provider and then runs the members injector on it. Instances
 * come only from create(), and null arguments are rejected only when assertions are enabled.
 */
package app.core;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConversationsPresenterFactory implements Factory {
    private static boolean ASSERTIONS_DISABLED = false;
    private final MembersInjector<ShufflePresenter> injector;
    private final Provider<ShuffleMessageHandler> provider;

    static {
        ASSERTIONS_DISABLED = !ConversationsPresenterFactory.class.desiredAssertionStatus();
    }

    public final Object get() {
        MembersInjector<ShufflePresenter> membersInjector = this.injector;
        ShufflePresenter presenter = new ShufflePresenter(this.provider.get());
        // Constructor injection comes first and field injection second, so the injected members
        // are not yet set while the presenter's constructor runs.
        membersInjector.injectMembers(presenter);
        return presenter;
    }

    private ConversationsPresenterFactory(MembersInjector<ShufflePresenter> membersInjector, Provider<ShuffleMessageHandler> provider) {
        if (!ASSERTIONS_DISABLED && membersInjector == null) {
            throw new AssertionError();
        }
        this.injector = membersInjector;
        if (ASSERTIONS_DISABLED || provider != null) {
            this.provider = provider;
            return;
        }
        throw new AssertionError();
    }

    public static Factory<ShufflePresenter> create(MembersInjector<ShufflePresenter> membersInjector, Provider<ShuffleMessageHandler> provider) {
        return new ConversationsPresenterFactory(membersInjector, provider);
    }
}
