/*
 * Dagger module that keeps the NetworkClient given at construction and supplies
 * ConversationsUiNetworkService by asking that client to create an implementation each time the
 * provider is invoked.
 */
package com.obvaria.conversationsui.deps;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.conversationsui.network.ConversationsUiNetworkService;

import app.core.NetworkClient;
import dagger.Module;
import dagger.Provides;

@Module
public final class ConversationsUiModule {
    private final NetworkClient networkClient;

    public ConversationsUiModule(NetworkClient networkClient) {
        Intrinsics.checkNotNullParameter(networkClient, "networkClient");
        this.networkClient = networkClient;
    }

    @Provides
    public final ConversationsUiNetworkService provideNetworkService() {
        return this.networkClient.create(ConversationsUiNetworkService.class);
    }
}
