/*
 * Injects the single SendAPI dependency into a SendOrderHandler, pulling a value from the provider
 * on each injectMembers call.
 */
package com.obvaria.app.kilatrewrite;

import com.obvaria.app.kilatrewrite.api.SendAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendOrderHandler_MembersInjector implements MembersInjector<SendOrderHandler> {
    private final Provider<SendAPI> sendApiProvider;

    public SendOrderHandler_MembersInjector(Provider<SendAPI> sendApiProvider) {
        // Checked only when assertions are enabled; otherwise a null provider fails at get()
        // during injection.
        assert sendApiProvider != null;
        this.sendApiProvider = sendApiProvider;
    }

    public static MembersInjector<SendOrderHandler> create(Provider<SendAPI> sendApiProvider) {
        return new SendOrderHandler_MembersInjector(sendApiProvider);
    }

    @Override
    public final void injectMembers(SendOrderHandler instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The field must stay non-private on SendOrderHandler for this write to compile.
        instance.sendApi = this.sendApiProvider.get();
    }
}
