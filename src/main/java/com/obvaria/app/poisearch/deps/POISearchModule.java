/*
 * Dagger module that builds the Retrofit instance for POI search, bound under the
 * "POISearchRetrofit" name, and creates POISearchAPI from that named instance.
 */
package com.obvaria.app.poisearch.deps;

import dagger.Module;
import dagger.Provides;

import app.core.AppConfig;
import app.core.NamedBinding;
import app.core.ResponseConverterFactory;

import com.obvaria.app.poisearch.api.POISearchAPI;
import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class POISearchModule {

    @NamedBinding(value = "POISearchRetrofit")
    @Provides
    public Retrofit provideRetrofit(OkHttpClient okHttpClient, AppConfig appConfig, Gson gson) {
        // Retrofit asks converter factories in registration order, so ResponseConverterFactory
        // gets the first chance at each type before Gson.
        return new Retrofit.Builder().addConverterFactory(new ResponseConverterFactory())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(okHttpClient.newBuilder().connectTimeout(10, TimeUnit.SECONDS).build())
                .baseUrl(appConfig.baseUrl + "/").build();
    }

    @Provides
    public POISearchAPI providePOISearchApi(@NamedBinding(value = "POISearchRetrofit") Retrofit retrofit) {
        return retrofit.create(POISearchAPI.class);
    }

}
