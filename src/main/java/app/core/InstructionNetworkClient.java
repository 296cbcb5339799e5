/*
 * Builds a Retrofit client for the given base URL, with Gson for body conversion and RxJava call
 * adapters, and exposes the generated service next to that URL.
 */
package app.core;

import com.obvaria.gopay.instructions.network.InstructionNetworkService;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class InstructionNetworkClient {
    public final InstructionNetworkService instructionService;
    public final String baseUrl;

    public InstructionNetworkClient(String baseUrl) {
        this.baseUrl = baseUrl;
        // Retrofit throws IllegalArgumentException for a base URL that doesn't parse or whose path
        // lacks a trailing slash, so this constructor fails on such input.
        Object service = (new Retrofit.Builder()).baseUrl(this.baseUrl).addConverterFactory((Converter.Factory)GsonConverterFactory.create()).addCallAdapterFactory((CallAdapter.Factory)RxJavaCallAdapterFactory.create()).build().create(InstructionNetworkService.class);
        this.instructionService = (InstructionNetworkService)service;
    }
}
