/*
 * Builds the sticker networking stack in three dependent steps: a dedicated OkHttpClient, a
 * Retrofit bound to it, and a CustomojiRepository wrapping that Retrofit. The two named bindings
 * link the steps. Each step derives a new object through newBuilder, which leaves the shared
 * client and Retrofit unchanged.
 */
package com.obvaria.emoji.deps;

import kotlin.jvm.internal.Intrinsics;

import app.core.CustomojiRepository;
import app.core.LocalizedStringProvider;
import app.core.NamedBinding;

import okhttp3.Authenticator;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class CustomojiDaggerModule {

    /**
     * Retrofit rejects a base URL whose path does not end in '/', so any remote-config value must
     * keep the trailing slash. The relative paths in CustomojiApi resolve under it.
     */
    @NamedBinding("customojiRetrofit")
    public final Retrofit provideCustomojiRetrofit(@NamedBinding("customojiOkHttp") OkHttpClient okHttpClient,
                                    Retrofit retrofit,
                                    LocalizedStringProvider remoteConfigService) {
        Intrinsics.checkParameterIsNotNull(okHttpClient, "okHttpClient");
        Intrinsics.checkParameterIsNotNull(retrofit, "retrofit");
        Intrinsics.checkParameterIsNotNull(remoteConfigService, "remoteConfigService");
        // Base URL comes from remote config, with a built-in fallback
        Retrofit build = retrofit.newBuilder().baseUrl(remoteConfigService.getString("feature_customoji_base_url", "http://stickers.example/custmoji/")).client(okHttpClient).build();
        Intrinsics.checkExpressionValueIsNotNull(build, "retrofit.newBuilder().ba\u2026ent(okHttpClient).build()");
        return build;
    }

    public final CustomojiRepository provideCustomojiNetworkServices(@NamedBinding("customojiRetrofit") Retrofit customojiRetrofit) {
        Intrinsics.checkParameterIsNotNull(customojiRetrofit, "customojiRetrofit");
        return new CustomojiRepository(customojiRetrofit);
    }

    @NamedBinding("customojiOkHttp")
    public final OkHttpClient provideCustomojiOkHttpClient(OkHttpClient okHttpClient) {
        Intrinsics.checkParameterIsNotNull(okHttpClient, "okHttpClient");
        // With Authenticator.NONE, a 401 reply is returned to the caller instead of prompting a
        // retry with credentials.
        OkHttpClient build = okHttpClient.newBuilder().authenticator(Authenticator.NONE).build();
        Intrinsics.checkExpressionValueIsNotNull(build, "okHttpClient.newBuilder(…thenticator.NONE).build()");
        return build;
    }
}
