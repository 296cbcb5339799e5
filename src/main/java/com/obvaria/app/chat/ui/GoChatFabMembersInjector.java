/*
 * Dagger members injector that sets GoChatFAB's eventBus from a provider and is built only through
 * create.
 */
package com.obvaria.app.chat.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GoChatFabMembersInjector implements MembersInjector<GoChatFAB> {
    private static boolean assertionsDisabled;
    private final Provider<EventBus> eventBusProvider;

    @Override
    public final void injectMembers(GoChatFAB instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is called again for each injected instance; a null instance is rejected
        // just above.
        instance.eventBus = eventBusProvider.get();
    }

    private GoChatFabMembersInjector(Provider<EventBus> eventBusProvider) {
        // A null provider is caught here only with assertions enabled, a flag computed once in the
        // static block below.
        if (!assertionsDisabled && eventBusProvider == null) {
            throw new AssertionError();
        }
        this.eventBusProvider = eventBusProvider;
    }

    static {
        assertionsDisabled = !GoChatFabMembersInjector.class.desiredAssertionStatus();
    }

    public static MembersInjector<GoChatFAB> create(Provider<EventBus> eventBusProvider) {
        return new GoChatFabMembersInjector(eventBusProvider);
    }
}
