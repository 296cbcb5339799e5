/*
 * Factory that builds a SendRewriteNotificationHandler through SendRewriteModule. Each get() asks
 * both providers for a fresh Context and CompatService, hands them to
 * providesSendRewriteNotificationHandler, and throws if the result is null. Nothing is cached, so
 * each get() returns a new handler.
 */
package com.obvaria.app.kilatrewrite.deps;

import android.content.Context;

import com.obvaria.app.kilatrewrite.notification.SendRewriteNotificationHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.core.CompatService;

public final class SendRewriteModule_ProvidesSendRewriteNotificationHandlerFactory implements Factory<SendRewriteNotificationHandler> {
    private final SendRewriteModule module;
    private final Provider<Context> contextProvider;
    /**
     * Supplies the CompatService that the module passes to the handler as its second argument.
     */
    private final Provider<CompatService> notificationHelperProvider;

    public SendRewriteModule_ProvidesSendRewriteNotificationHandlerFactory(SendRewriteModule module, Provider<Context> contextProvider, Provider<CompatService> notificationHelperProvider) {
        // These assertions run only with JVM assertions enabled; without them, a null provider is
        // stored and fails later, when get() calls it.
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert notificationHelperProvider != null;
        this.notificationHelperProvider = notificationHelperProvider;
    }

    @Override
    public final SendRewriteNotificationHandler get() {
        // The context comes first, then the CompatService, matching the module method's parameter
        // order.
        SendRewriteNotificationHandler provided = module.providesSendRewriteNotificationHandler(contextProvider.get(), notificationHelperProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<SendRewriteNotificationHandler> create(SendRewriteModule module, Provider<Context> contextProvider, Provider<CompatService> notificationHelperProvider) {
        return new SendRewriteModule_ProvidesSendRewriteNotificationHandlerFactory(module, contextProvider, notificationHelperProvider);
    }
}
