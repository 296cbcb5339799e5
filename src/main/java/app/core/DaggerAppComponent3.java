package app.core;

import android.app.Application;
import android.content.Context;

import com.obvaria.app.configservice.ConfigServiceData;
import com.obvaria.compat.deps.BaseCompatModule;
import com.google.gson.Gson;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;

/**
 * The base component: every object comes from {@link BaseCompatModule}, fed with what the launcher
 * holds (application, network client, session, location, push renderer, remote config). Objects
 * are built anew on each call, except the network state gate, which is made once per component.
 */
public final class DaggerAppComponent3 implements AppComponent3 {
    private final BaseCompatModule module;
    private final Launcher launcher;
    private final Application application;
    private final Gate networkState;

    private DaggerAppComponent3(Builder builder) {
        this.module = builder.module;
        this.launcher = builder.launcher;
        this.application = builder.launcher.getApplication();
        this.networkState = new NetworkStateMonitor(this.application);
    }

    public static Builder builder() {
        return new Builder();
    }

    private NetworkClient networkClient() {
        return launcher.getNetworkComponent().getClient();
    }

    private RemoteConfig remoteConfig() {
        return launcher.getOrderSummaryContract().getFooter();
    }

    @Override
    public Context context() {
        return module.provideAppContext(application);
    }

    @Override
    public Gson gson() {
        return module.provideGson();
    }

    @Override
    public OkHttpClient okHttpClient() {
        return module.provideOkHttpClient(networkClient());
    }

    @Override
    public Retrofit retrofit() {
        return module.provideRetrofit(networkClient());
    }

    @Override
    public EventBus eventBus() {
        return module.provideEventBus();
    }

    @Override
    public EventTracker eventTracker() {
        return launcher.getAnalyticsTracker().getEventTracker();
    }

    @Override
    public CoreAuthService coreAuthService() {
        return launcher.getAuthDataSource();
    }

    @Override
    public ZoneHolder zoneHolder() {
        return module.provideNetworkStateMonitor(networkState);
    }

    @Override
    public CompatService notificationHelper() {
        return module.provideNotificationHelper(application, launcher.getRenderer().notificationConfig);
    }

    @Override
    public LanguageResolver userService() {
        return module.providePrefsManager(application, coreAuthService());
    }

    @Override
    public Launcher launcher() {
        return launcher;
    }

    @Override
    public RemoteConfigService remoteConfigService() {
        return new RemoteConfigService(firebaseRemoteConfigService(), tagger());
    }

    @Override
    public LocalizedStringProvider firebaseRemoteConfigService() {
        return module.provideRemoteConfigHelper(remoteConfig());
    }

    @Override
    public Tagger tagger() {
        return module.provideTagger(launcher.getOrderSummaryContract().getBottomSheet());
    }

    @Override
    public LocationComponentApi locationComponent() {
        return launcher.getLocationComponent();
    }

    @Override
    public ConfigServiceData gojekConfigServiceData() {
        return module.provideConfigServiceData(launcher.getOrderSummaryContract().getTimeline());
    }

    @Override
    public SessionStore appSessionStoreService() {
        LocationComponentApi location = locationComponent();
        return new SessionStore(application, module.provideLocationSettings(location), module.provideLocationConfig(location));
    }

    @Override
    public DataHolder fcmDeviceTokenRetriever() {
        return module.provideNotificationTracker(launcher.getRenderer());
    }

    @Override
    public AppConfig appConfig() {
        return module.provideClientAdapter(networkClient());
    }

    @Override
    public GojekPreference gojekPreference() {
        return module.provideApplicationHelper(application);
    }

    @Override
    public ContextHolder2 contextHolder2() {
        return module.provideContextHelper(context());
    }

    @Override
    public AnalyticsAppState goPinTracker() {
        return module.provideAnalyticsAppState(locationComponent());
    }

    @Override
    public RemoteConfigSource remoteConfigSource() {
        return new RemoteConfigSource(remoteConfig());
    }

    /**
     * Drops the configs cached for the previous session (ride preferences, segmentation, litmus),
     * so the home screen loads them for the user who just signed in.
     */
    @Override
    public void onHomeNavigation() {
        launcher.getOrderSummaryContract().refresh();
    }

    public static final class Builder {
        private BaseCompatModule module;
        private Launcher launcher;

        private Builder() {
        }

        public Builder baseCompatModule(BaseCompatModule module) {
            if (module == null) {
                throw new NullPointerException();
            }
            this.module = module;
            return this;
        }

        public Builder launcher(Launcher launcher) {
            if (launcher == null) {
                throw new NullPointerException();
            }
            this.launcher = launcher;
            return this;
        }

        public AppComponent3 build() {
            if (module == null) {
                module = new BaseCompatModule();
            }
            if (launcher == null) {
                throw new IllegalStateException(Launcher.class.getCanonicalName() + " must be set");
            }
            return new DaggerAppComponent3(this);
        }
    }
}
