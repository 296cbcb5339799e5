/*
 * Fills the LocalizedStringProvider field of an already created SendRewriteNotificationHandler
 * from a Provider given once at construction. Each injectMembers call calls the provider's get
 * again and writes the result straight into the handler's field, so create and injectMembers are
 * the only steps needed.
 */
package com.obvaria.app.kilatrewrite.notification;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.core.LocalizedStringProvider;

/**
 * Injects the remote config service into {@link SendRewriteNotificationHandler}.
 */
public final class SendRewriteNotificationHandler_MembersInjector implements MembersInjector<SendRewriteNotificationHandler> {
    private final Provider<LocalizedStringProvider> firebaseRemoteConfigServiceProvider;

    public SendRewriteNotificationHandler_MembersInjector(Provider<LocalizedStringProvider> provider) {
        assert provider != null;
        this.firebaseRemoteConfigServiceProvider = provider;
    }

    public static MembersInjector<SendRewriteNotificationHandler> create(Provider<LocalizedStringProvider> provider) {
        return new SendRewriteNotificationHandler_MembersInjector(provider);
    }

    @Override
    public final void injectMembers(SendRewriteNotificationHandler sendRewriteNotificationHandler) {
        // A null handler fails at once with a NullPointerException, before the provider is
        // consulted.
        if (sendRewriteNotificationHandler == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        sendRewriteNotificationHandler.firebaseRemoteConfigService = this.firebaseRemoteConfigServiceProvider.get();
    }
}
