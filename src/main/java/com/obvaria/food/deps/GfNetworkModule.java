/*
 * Turns each food network API interface into a working client through the injected Retrofit. Every
 * method hands its interface to the same Retrofit parameter, so base URL, HTTP client and
 * converters all come from that one instance. Nothing is cached here: each call to create returns
 * a new proxy. Whether that proxy is shared depends on how the injection graph scopes these
 * bindings.
 */
package com.obvaria.food.deps;

import com.obvaria.food.network.api.CardApi;
import com.obvaria.food.network.api.DealsApi;
import com.obvaria.food.network.api.FilterApi;
import com.obvaria.food.network.api.FoodApi;
import com.obvaria.food.network.api.MichelinApi;
import com.obvaria.food.network.api.PoiApi;
import com.obvaria.food.network.api.PostBookingApi;
import com.obvaria.food.network.api.PreBookingApi;
import com.obvaria.food.network.api.SocialApi;
import com.obvaria.food.network.api.SubscriptionApi;

import dagger.Provides;

import retrofit2.Retrofit;

public final class GfNetworkModule {
    /**
     * Retrofit builds a dynamic proxy whose interface methods become HTTP calls.
     */
    @Provides
    public final FoodApi provideFoodApi(Retrofit retrofit) {
        FoodApi create = retrofit.create(FoodApi.class);
        return create;
    }

    @Provides
    public final MichelinApi provideMichelinApi(Retrofit retrofit) {
        MichelinApi create = retrofit.create(MichelinApi.class);
        return create;
    }

    @Provides
    public final DealsApi provideDealsApi(Retrofit retrofit) {
        DealsApi create = retrofit.create(DealsApi.class);
        return create;
    }

    @Provides
    public final SocialApi provideSocialApi(Retrofit retrofit) {
        SocialApi create = retrofit.create(SocialApi.class);
        return create;
    }

    /**
     * Same pattern as the others. Only the interface type differs.
     */
    @Provides
    public final CardApi provideCardApi(Retrofit retrofit) {
        CardApi create = retrofit.create(CardApi.class);
        return create;
    }

    @Provides
    public final FilterApi provideFilterApi(Retrofit retrofit) {
        FilterApi create = retrofit.create(FilterApi.class);
        return create;
    }

    @Provides
    public final PoiApi providePoiApi(Retrofit retrofit) {
        PoiApi create = retrofit.create(PoiApi.class);
        return create;
    }

    @Provides
    public final PreBookingApi providePreBookingApi(Retrofit retrofit) {
        PreBookingApi create = retrofit.create(PreBookingApi.class);
        return create;
    }

    @Provides
    public final PostBookingApi providePostBookingApi(Retrofit retrofit) {
        PostBookingApi create = retrofit.create(PostBookingApi.class);
        return create;
    }

    /**
     * Last of the API bindings, all created from the same Retrofit configuration.
     */
    @Provides
    public final SubscriptionApi provideSubscriptionApi(Retrofit retrofit) {
        SubscriptionApi create = retrofit.create(SubscriptionApi.class);
        return create;
    }
}
