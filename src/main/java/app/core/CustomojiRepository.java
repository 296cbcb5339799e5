/*
 * Holds a CustomojiApi client that Retrofit generates from the interface at construction. A null
 * Retrofit is rejected before create() is called.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.emoji.network.CustomojiApi;

import retrofit2.Retrofit;

public final class CustomojiRepository {
    private final CustomojiApi api;

    public CustomojiRepository(Retrofit retrofit) {
        Intrinsics.checkParameterIsNotNull(retrofit, "retrofit");
        this.api = retrofit.create(CustomojiApi.class);
    }
}
