/*
 * Supplies the chat API to Dagger through @Provides methods: provideConversationsApi has the
 * injected Retrofit instance generate the ConversationsApi implementation, and
 * provideConversationsRepository wraps that API in a ConversationsApi2. The Retrofit instance's
 * base URL and converters therefore decide where the endpoint paths point and how bodies are
 * parsed.
 */
package com.obvaria.conversations.network;

import kotlin.jvm.internal.Intrinsics;

import dagger.Provides;
import app.core.ConversationsApi2;

import retrofit2.Retrofit;

public final class ConversationsNetworkModule {
    private final Retrofit retrofit;

    public ConversationsNetworkModule(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        this.retrofit = retrofit;
    }

    @Provides
    public final ConversationsApi2 provideConversationsRepository(ConversationsApi conversationsApi) {
        Intrinsics.checkNotNullParameter(conversationsApi, "conversationsApi");
        return new ConversationsApi2(conversationsApi);
    }

    @Provides
    public final ConversationsApi provideConversationsApi() {
        Object create = this.retrofit.create(ConversationsApi.class);
        Intrinsics.checkNotNullExpressionValue(create, "retrofit.create(ConversationsApi::class.java)");
        return (ConversationsApi) create;
    }
}
