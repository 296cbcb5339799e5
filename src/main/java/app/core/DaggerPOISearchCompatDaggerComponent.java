package app.core;

import com.obvaria.app.poisearch.SearchCard;
import com.obvaria.app.poisearch.api.POISearchAPI;
import com.obvaria.app.poisearch.deps.POISearchModule;
import com.google.gson.Gson;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * POI search graph: the search API comes from {@link POISearchModule}, fed with the base
 * component's HTTP client, app config and Gson. A new API is built for each injection.
 */
public final class DaggerPOISearchCompatDaggerComponent implements POISearchCompatDaggerComponent {
    private Provider<POISearchAPI> searchApiProvider;

    static final class BuilderImpl implements POISearchCompatDaggerComponent.Builder {
        private AppComponent3 appComponent;
        private POISearchModule module;

        private BuilderImpl() {
        }

        @Override
        public final POISearchCompatDaggerComponent.Builder baseCompatComponent(AppComponent3 appComponent) {
            if (appComponent == null) {
                throw new NullPointerException();
            }
            this.appComponent = appComponent;
            return this;
        }

        @Override
        public final POISearchCompatDaggerComponent build() {
            if (this.appComponent == null) {
                throw new IllegalStateException(AppComponent3.class.getCanonicalName() + " must be set");
            }
            if (this.module == null) {
                this.module = new POISearchModule();
            }
            return new DaggerPOISearchCompatDaggerComponent(this);
        }
    }

    private DaggerPOISearchCompatDaggerComponent(BuilderImpl builder) {
        final AppComponent3 appComponent = builder.appComponent;
        Provider<OkHttpClient> okHttpClientProvider = new Provider<OkHttpClient>() {
            @Override
            public OkHttpClient get() {
                OkHttpClient okHttpClient = appComponent.okHttpClient();
                if (okHttpClient == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return okHttpClient;
            }
        };
        Provider<AppConfig> appConfigProvider = new Provider<AppConfig>() {
            @Override
            public AppConfig get() {
                AppConfig appConfig = appComponent.appConfig();
                if (appConfig == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return appConfig;
            }
        };
        Provider<Gson> gsonProvider = new Provider<Gson>() {
            @Override
            public Gson get() {
                Gson gson = appComponent.gson();
                if (gson == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return gson;
            }
        };
        Provider<Retrofit> retrofitProvider = POISearchRetrofitFactory.create(builder.module, okHttpClientProvider, appConfigProvider, gsonProvider);
        this.searchApiProvider = POISearchApiFactory.create(builder.module, retrofitProvider);
    }

    public static POISearchCompatDaggerComponent.Builder builder() {
        return new BuilderImpl();
    }

    @Override
    public final void onSearchCard(SearchCard card) {
        card.searchAPI = this.searchApiProvider.get();
    }
}
