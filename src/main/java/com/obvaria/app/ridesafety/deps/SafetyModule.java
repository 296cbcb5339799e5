/*
 * Builds a Retrofit instance under the name "SafetyRetrofit" and turns it into a SafetyAPI
 * implementation. Anything that injects SafetyAPI therefore gets calls routed through this client,
 * these converters and this base URL. The named binding keeps this Retrofit apart from any other
 * Retrofit provided elsewhere.
 */
package com.obvaria.app.ridesafety.deps;

import com.obvaria.app.ridesafety.api.SafetyAPI;
import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import app.core.AppConfig;
import app.core.NamedBinding;
import dagger.Provides;
import app.core.ResponseConverterFactory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class SafetyModule {

    @NamedBinding("SafetyRetrofit")
    @Provides
    public Retrofit provideSafetyRetrofit(OkHttpClient okHttpClient, AppConfig baseUrl, Gson gson) {
        // ResponseConverterFactory is registered before Gson, and Retrofit asks converter
        // factories in the order they were added. newBuilder gives a client with the injected
        // client's setup but a 10 second connect timeout, for these calls only. The trailing "/"
        // meets Retrofit's rule that a base URL ends with a slash.
        return new Retrofit.Builder()
                .addConverterFactory(new ResponseConverterFactory())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(okHttpClient.newBuilder().connectTimeout(10, TimeUnit.SECONDS).build())
                .baseUrl(baseUrl.baseUrl + "/")
                .build();
    }

    @Provides
    public SafetyAPI provideSafetyApi(@NamedBinding("SafetyRetrofit") Retrofit retrofit) {
        return retrofit.create(SafetyAPI.class);
    }
}
