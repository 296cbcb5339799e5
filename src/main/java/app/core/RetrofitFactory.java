/*
 * Turns a Retrofit.Builder, taken fresh from its provider on every get, into a Retrofit through
 * the network module's createGoPayRetrofit. A null result is refused with NullPointerException,
 * and the private constructor means instances come only from create.
 */
package app.core;

import com.obvaria.gopay.deps.GoPayNetworkModule;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitFactory implements Factory<Retrofit> {
    /**
     * Makes the two constructor null checks active only when assertions are enabled for this
     * class.
     */
    private static boolean assertionsDisabled = !RetrofitFactory.class.desiredAssertionStatus();
    private final Provider<Retrofit.Builder> builderProvider;
    private final GoPayNetworkModule networkModule;

    private RetrofitFactory(GoPayNetworkModule networkModule, Provider<Retrofit.Builder> builderProvider) {
        if (!assertionsDisabled) {
            if (networkModule == null) {
                throw new AssertionError();
            }
        }
        this.networkModule = networkModule;
        if (!assertionsDisabled) {
            if (builderProvider == null) {
                throw new AssertionError();
            }
        }
        this.builderProvider = builderProvider;
    }

    @Override
    public Retrofit get() {
        // The builder is fetched before the module runs, so a failing builder provider stops get
        // before any Retrofit is made.
        Retrofit retrofit = this.networkModule.createGoPayRetrofit(this.builderProvider.get());
        if (retrofit == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return retrofit;
    }

    public static Factory<Retrofit> create(GoPayNetworkModule networkModule, Provider<Retrofit.Builder> builderProvider) {
        return new RetrofitFactory(networkModule, builderProvider);
    }
}
