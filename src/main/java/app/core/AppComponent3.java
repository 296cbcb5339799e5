package app.core;

import android.content.Context;

import com.obvaria.app.configservice.ConfigServiceData;
import com.google.gson.Gson;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;

/**
 * The shared base component (module {@link com.obvaria.compat.deps.BaseCompatModule}) that the
 * feature components are built on; each method hands one app-wide object to them.
 */
public interface AppComponent3 {
    Context context();

    Gson gson();

    OkHttpClient okHttpClient();

    Retrofit retrofit();

    EventBus eventBus();

    EventTracker eventTracker();

    CoreAuthService coreAuthService();

    ZoneHolder zoneHolder();

    CompatService notificationHelper();

    LanguageResolver userService();

    Launcher launcher();

    RemoteConfigService remoteConfigService();

    LocalizedStringProvider firebaseRemoteConfigService();

    Tagger tagger();

    LocationComponentApi locationComponent();

    ConfigServiceData gojekConfigServiceData();

    SessionStore appSessionStoreService();

    DataHolder fcmDeviceTokenRetriever();

    AppConfig appConfig();

    GojekPreference gojekPreference();

    ContextHolder2 contextHolder2();

    AnalyticsAppState goPinTracker();

    RemoteConfigSource remoteConfigSource();

    /** The auth flow is sending the signed-in user to the home screen. */
    void onHomeNavigation();
}
