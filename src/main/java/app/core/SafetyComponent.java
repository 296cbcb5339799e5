/*
 * Wires the dependencies of SafetyActivity from a required AppComponent3 and a SafetyModule. The
 * Builder checks its inputs and calls the private constructor, which builds a provider chain.
 * OkHttpClient, AppConfig and Gson come from AppComponent3 and feed a Retrofit, which feeds the
 * SafetyAPI; DoubleCheck holds both, so each is made once per component. inject hands the activity
 * to a members injector that receives the SafetyAPI and EventTracker providers. The four nested
 * providers read AppComponent3 on every get and reject null results.
 */
package app.core;

import dagger.internal.DoubleCheck;

import com.obvaria.app.ridesafety.SafetyActivity;
import com.obvaria.app.ridesafety.api.SafetyAPI;
import com.obvaria.app.ridesafety.deps.SafetyModule;
import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class SafetyComponent implements SafetyInjector {
    private Provider<OkHttpClient> okHttpClientProvider;
    private Provider<AppConfig> serviceProvider;
    private Provider<Gson> gsonProvider;
    private Provider<EventTracker> configProvider;
    private Provider<Retrofit> safetyRetrofitProvider;
    private Provider<SafetyAPI> provideSafetyApiProvider;

    /**
     * Built last in the constructor, after the providers it needs; inject relies on it being set.
     */
    private MembersInjector<SafetyActivity> safetyActivityMembersInjector;

    private static final boolean assertionsDisabled = !SafetyComponent.class.desiredAssertionStatus();

    // Used by the builder to create the component.
    SafetyComponent(Builder builder, byte unused) {
        this(builder);
    }

    private SafetyComponent(Builder builder) {
        // The null check on builder runs only when assertions are enabled for this class.
        if (!assertionsDisabled && builder == null) throw new AssertionError();

        // Each wrapper only stores the AppComponent3 reference; nothing is fetched from it until
        // that provider's get is called.
        this.okHttpClientProvider = new OkHttpClientProvider(builder.appComponent);
        this.serviceProvider = new ServiceProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        // The Retrofit provider is built from the three AppComponent3 providers above, so those
        // must be assigned first; wrapping it in CachingProviders.of gives one shared Retrofit per
        // component.
        this.safetyRetrofitProvider =
                DoubleCheck.provider(SafetyRetrofitFactory.create(builder.safetyModule, okHttpClientProvider, serviceProvider, gsonProvider));
        // DoubleCheck keeps the first SafetyAPI created from the shared Retrofit, so every
        // activity injected through this component receives the same API instance.
        this.provideSafetyApiProvider =
                DoubleCheck.provider(SafetyApiFactory.create(builder.safetyModule, safetyRetrofitProvider));
        // Assigned after the Retrofit chain but before the members injector, which is the only
        // code here that uses it.
        this.configProvider = new ConfigProvider(builder.appComponent);
        this.safetyActivityMembersInjector =
                SafetyActivityMembersInjector.create(provideSafetyApiProvider, configProvider);
    }


    public static SafetyInjector.Builder builder() {
        // The byte argument only selects the package-visible constructor; its value is ignored.
        return new Builder((byte) 0);
    }

    @Override
    public final void inject(SafetyActivity safetyActivity) {
        // Each call fills the given activity; the SafetyAPI instance is shared across calls, while
        // the EventTracker is fetched from AppComponent3 again each time.
        safetyActivityMembersInjector.injectMembers(safetyActivity);
    }
    static final class Builder implements SafetyInjector.Builder {

        /**
         * Package-visible so the component constructor reads both fields directly; build ensures
         * neither is null by then.
         */
        SafetyModule safetyModule;
        AppComponent3 appComponent;

        private Builder() {}

        Builder(byte unused) {
            this();
        }

        @Override
        public final SafetyInjector.Builder component(AppComponent3 appComponent) {
            // A null is rejected here at once, so a later failure in build means this method was
            // never called, not that it was called with null.
            if (appComponent == null) {
                throw new NullPointerException();
            }
            // The argument is already an AppComponent3, so this cast has no effect.
            this.appComponent = appComponent;
            return this;
        }

        @Override
        public final SafetyInjector build() {
            // The module is optional and falls back to a default instance, while the AppComponent3
            // is required.
            if (this.safetyModule == null) {
                this.safetyModule = new SafetyModule();
            }
            if (this.appComponent == null) {
                // The message names the missing dependency through its canonical class name, for
                // example "app.core.AppComponent3 must be set".
                throw new IllegalStateException(new StringBuilder().append(AppComponent3.class.getCanonicalName()).append(" must be set").toString());
            } else {
                return new SafetyComponent(this, (byte) 0);
            }
        }
    }

    static final class OkHttpClientProvider implements Provider<OkHttpClient> {
        private final AppComponent3 appComponent;

        OkHttpClientProvider(AppComponent3 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final OkHttpClient get() {
            // Asks the AppComponent3 on every call and caches nothing here; a null result fails at
            // once instead of being injected.
            OkHttpClient okHttpClient = this.appComponent.okHttpClient();
            if (okHttpClient == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return okHttpClient;
        }
    }

    /**
     * Supplies the AppConfig that Retrofit creation consumes, fetched fresh on each get.
     */
    static final class ServiceProvider implements Provider<AppConfig> {
        private final AppComponent3 appComponent;

        ServiceProvider(AppComponent3 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final AppConfig get() {
            AppConfig appConfig = this.appComponent.appConfig();
            if (appConfig == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return appConfig;
        }
    }

    static final class GsonProvider implements Provider<Gson> {
        private final AppComponent3 appComponent;

        GsonProvider(AppComponent3 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final Gson get() {
            Gson gson = this.appComponent.gson();
            if (gson == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return gson;
        }
    }

    /**
     * Supplies the EventTracker passed to the SafetyActivity members injector; it does not feed
     * the Retrofit chain.
     */
    static final class ConfigProvider implements Provider<EventTracker> {
        private final AppComponent3 appComponent;

        ConfigProvider(AppComponent3 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final EventTracker get() {
            EventTracker eventTrackerStore = this.appComponent.eventTracker();
            if (eventTrackerStore == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return eventTrackerStore;
        }
    }
}
