/*
 * Holds network building blocks that are created once per process and shared by every caller: an
 * OkHttp connection pool, a Retrofit call adapter and a Gson converter. All three are built during
 * static initialization and exposed through getters, so clients built with them share one pool and
 * one JSON configuration.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import rx.schedulers.Schedulers;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;
import com.google.gson.internal.bind.DateTypeAdapter;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;

import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class NetworkClients {
    private static final ConnectionPool connectionPool = new ConnectionPool(30000, 10, TimeUnit.MILLISECONDS);

    private static final RxJavaCallAdapterFactory rxJavaCallAdapterFactory;

    private static final GsonConverterFactory gsonConverterFactory;

    static {
        // createWithScheduler makes Retrofit's RxJava calls subscribe on the io scheduler, so
        // callers need not choose a scheduler for the request itself.
        RxJavaCallAdapterFactory createWithScheduler = RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io());
        Intrinsics.checkExpressionValueIsNotNull(createWithScheduler, "RxJavaCallAdapterFactory…cheduler(Schedulers.io())");
        rxJavaCallAdapterFactory = createWithScheduler;
        // IDENTITY naming maps JSON keys to Java field names unchanged, and DateTypeAdapter
        // handles every java.util.Date field.
        GsonConverterFactory create = GsonConverterFactory.create(new GsonBuilder().
                setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)
                .registerTypeAdapter(Date.class, new DateTypeAdapter())
                .create());
        Intrinsics.checkExpressionValueIsNotNull(create, "GsonConverterFactory.cre…Adapter())\n    .create())");
        gsonConverterFactory = create;
    }

    public static final ConnectionPool getConnectionPool() {
        return connectionPool;
    }

    public static final RxJavaCallAdapterFactory getRxJavaCallAdapterFactory() {
        return rxJavaCallAdapterFactory;
    }

    public static final GsonConverterFactory getGsonConverterFactory() {
        return gsonConverterFactory;
    }
}
