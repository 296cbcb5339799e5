/*
 * Dagger providers for the ride feature. They supply a dedicated Retrofit instance bound under the
 * RideRetrofit name and the RideAPI built from it. They also supply formatter and notification
 * objects built from the app context and remote config.
 */
package com.obvaria.app.ride.deps;

import android.content.Context;

import com.obvaria.app.ride.api.RideAPI;
import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import app.core.CompatService;
import app.core.NamedBinding;
import dagger.Provides;
import app.core.RideNotificationHandler;
import app.core.RemoteConfigService;
import app.core.FareFormatter;
import app.core.PriceFormatter2;
import app.core.ResponseConverterFactory;
import app.core.AppConfig;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RideRewriteModule {


    @NamedBinding("RideRetrofit")
    @Provides
    public Retrofit provideRideRetrofit(OkHttpClient okHttpClient, AppConfig appConfig,
                                        Gson gson) {
        // Retrofit asks converter factories in the order they were added, so
        // ResponseConverterFactory gets the first chance at each type before Gson.
        return new Retrofit.Builder()
                .addConverterFactory(new ResponseConverterFactory())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(okHttpClient.newBuilder().connectTimeout(10L, TimeUnit.SECONDS).build())
                .baseUrl(appConfig.baseUrl + "/")
                .build();
    }


    @Provides
    public RideAPI provideRideApi(@NamedBinding("RideRetrofit") Retrofit retrofit) {
        return retrofit.create(RideAPI.class);
    }

    @Provides
    public RideNotificationHandler provideDataStore(Context context, CompatService notificationHelper) {
        return new RideNotificationHandler(context, notificationHelper);
    }


    @Provides
    public FareFormatter provideSessionManager(Context context, RemoteConfigService remoteConfigService) {
        return new FareFormatter(context, remoteConfigService.firebaseConfig);
    }

    @Provides
    public PriceFormatter2 providePriceFormatter(Context context, RemoteConfigService remoteConfigService) {
        // Satisfies the PriceFormatter2 binding with a FareFormatter built exactly as in
        // provideSessionManager, so the two bindings get separate instances.
        return new FareFormatter(context, remoteConfigService.firebaseConfig);
    }

}
