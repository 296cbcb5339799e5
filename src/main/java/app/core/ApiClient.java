/*
 * Builds and holds the HTTP stack that the app's services use, an OkHttp client and a Retrofit
 * instance, both configured from one NetworkConfig. The constructor fills the header provider
 * list, then builds the OkHttp client, then builds Retrofit on top of that client. Every request
 * passes through an interceptor that reads the provider list when the request is sent, so
 * providers added later through setAuthListener still apply. wrap creates a sibling client for
 * another config that copies the current providers and shares the same authenticator.
 */
package app.core;

import com.facebook.stetho.okhttp3.StethoInterceptor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

@AppScope
public final class ApiClient implements DownloaderFactory {
    /**
     * Header providers injected at construction; they are copied into headerProviders, which is
     * the list the interceptor actually reads.
     */
    private final Set<HeaderSource> headers;
    private final NetworkConfig config;
    private final NetworkAuthenticator networkAuthenticator;
    /**
     * Holds the last handler passed to setAuthenticator; it is set here and not read in this
     * class.
     */
    private PushRegistration authHandler;
    /**
     * Mutable list that the interceptor reads on every request; it starts with the injected
     * providers and grows through setAuthListener.
     */
    private final List<HeaderSource> headerProviders = new ArrayList<>();
    /**
     * Response cache built from the config's file and size; reset evicts everything in it.
     */
    private final Cache cache;
    private final Interceptor headerInterceptor;
    private Retrofit retrofit;
    private OkHttpClient okHttpClient;

    @Inject
    public ApiClient(Set<HeaderSource> headers, NetworkConfig config, NetworkAuthenticator networkAuthenticator) {
        this.headers = headers;
        this.config = config;
        this.networkAuthenticator = networkAuthenticator;
        this.cache = new Cache(this.config.cacheFile, this.config.cacheSize);
        // Adds each provider's headers unless the request already carries them
        this.headerInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request.Builder builder = chain.request().newBuilder();
                for (HeaderSource headerSource : ApiClient.this.headerProviders) {
                    // Keys are taken from the original request, not from the builder, so a header
                    // set by one provider does not block a later provider. With two providers both
                    // giving "X", the later one's value wins, because builder.header replaces any
                    // earlier value.
                    Set<String> keys = chain.request().headers().names();
                    for (Map.Entry<String, String> entry : headerSource.getHeaders().entrySet()) {
                        if (!keys.contains(entry.getKey()))
                            builder.header(entry.getKey(), entry.getValue());
                    }
                }
                return chain.proceed(builder.build());
            }
        };
        // The interceptor is created first but only reads the list at request time, so filling the
        // list after creating it is enough.
        this.headerProviders.addAll(this.headers);
        // The OkHttp client must exist before buildRetrofit runs, because the Retrofit builder is
        // given okHttpClient.
        buildOkHttpClient();
        buildRetrofit();
    }

    @Override
    public NetworkConfig getConfig() {
        return config;
    }

    @Override
    public Retrofit getRetrofit() {
        return retrofit;
    }

    @Override
    public OkHttpClient getHttpClient() {
        return okHttpClient;
    }

    @Override
    public void setAuthenticator(PushRegistration authenticationHandler) {
        // The same handler goes to the shared NetworkAuthenticator, so clients made by wrap also
        // see the change.
        networkAuthenticator.setCredentials(authenticationHandler);
        authHandler = authenticationHandler;
    }

    @Override
    public void setAuthListener(HeaderSource headerProvider) {
        headerProviders.add(headerProvider);
    }

    @Override
    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }

    @Override
    public void reset() {
        try {
            // Any failure from eviction is rethrown unchanged through sneakyThrow instead of being
            // wrapped.
            cache.evictAll();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public NetworkClient wrap(NetworkConfig config) {
        // The copy is taken now, so providers added to this client afterwards do not reach the
        // wrapped client. The LinkedHashSet keeps insertion order and drops duplicates.
        return new ApiClient(new LinkedHashSet<>(headerProviders), config, networkAuthenticator);
    }

    private void buildOkHttpClient() {
        // The same timeout value is used for connect, read and write. The header and timeout
        // interceptors run before any interceptor from the config.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(config.timeOut.getTimeOut(), TimeUnit.SECONDS)
                .readTimeout(config.timeOut.getTimeOut(), TimeUnit.SECONDS)
                .writeTimeout(config.timeOut.getTimeOut(), TimeUnit.SECONDS)
                .authenticator(networkAuthenticator)
                .addInterceptor(headerInterceptor)
                .addInterceptor(new TimeoutInterceptor());
        for (Interceptor interceptor : config.interceptors) {
            // A StethoInterceptor is added as a network interceptor, so it sees the request as
            // actually sent on the wire. Every other interceptor is added at application level.
            if (interceptor instanceof StethoInterceptor) {
                builder.addNetworkInterceptor(interceptor);
            } else {
                builder.addInterceptor(interceptor);
            }
        }
        // The connection pool comes from NetworkClients, so every ApiClient, including those made
        // by wrap, uses the same pool.
        okHttpClient = builder.connectionPool(NetworkClients.getConnectionPool())
                .cache(cache)
                .build();
    }

    private void buildRetrofit() {
        Retrofit.Builder builder = new Retrofit.Builder().client(okHttpClient);
        for (CallAdapter.Factory factory : config.callAdapters)
            builder.addCallAdapterFactory(factory);
        for (Converter.Factory factory : config.converters)
            builder.addConverterFactory(factory);
        retrofit = builder.baseUrl(config.baseUrl).build();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure the cast is never checked, so the original Throwable is thrown as it
        // is. The RuntimeException return type lets callers write "throw sneakyThrow(t)".
        throw (T) thrown;
    }
}
