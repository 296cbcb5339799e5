/*
 * Sets up app-wide services when the application is created: vector-resource support, CleverTap,
 * crash reporting switched by build type, Firebase, the SDK initializer, network status, window
 * utilities and the theme. In the middle of that sequence it builds a ServiceHub from freshly
 * created network, notification, client and auth configurations, hands it to initialize, and
 * copies the signed-in user into Crashlytics and the Tracker when a session is valid. The server
 * address in both the network and auth configurations comes from one lookup, so the two always
 * point at the same host.
 */
package com.obrivia.home;

import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.support.v7.app.AppCompatDelegate;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;
import com.facebook.appevents.AppEventsLogger;
import com.obvaria.asphalt.theming.AsphaltThemeManager;
import com.obvaria.asphalt.theming.Theme;
import com.obvaria.network.NetworkTimeOut;
import com.google.firebase.FirebaseApp;
import com.obrivia.home.di.DaggerDepsHolderImpl;

import java.io.File;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import io.fabric.sdk.android.Fabric;
import com.obrivia.app.R;

import app.core.AnalyticsConfig;
import app.core.AppType;
import app.core.AppInfo2;
import app.core.AuthConfig;
import app.core.CleverTapUtil;
import app.core.LitmusConfig;
import app.core.ConfigurationConfig;
import app.core.DepsProvider;
import app.core.KeyMixer;
import app.core.LocationConfig;
import app.core.Logger;
import app.core.NetworkConfig;
import app.core.NetworkStatus;
import app.core.NotificationConfig;
import app.core.CoreAuthConfig;
import app.core.ReleaseTree;
import app.core.SdkInitializer;
import app.core.ServiceHub;
import app.core.Tracker;
import app.core.WindowUtils;

public final class ObriviaApp extends DaggerDepsHolderImpl {
    /**
     * The same instance, typed as DepsProvider.
     */
    private DepsProvider depsHolder = this;
    // Opaque state updated along the obfuscated control flow.
    private static int controlFlowIndex = 0;
    private static int controlFlowSeed = 1;
    // Keys used by decodeString.
    private static char decodeKeyChar = '\uc837';
    private static long decodeKeyLong = 0L;
    private static int decodeKeyInt = 0;

    @Override
    public final void onCreate() {
        // The parity of the counter picks the vector flag; with the starting seed of 1, 1 + 83 =
        // 84 is even, so vectors from resources are enabled.
        int i = controlFlowSeed + 83;
        controlFlowIndex = i % 128;
        if (i % 2 != 0) {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(false);
        } else {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        }
        CleverTapUtil.init(this);
        super.onCreate();
        ConfigurationConfig client = createClient();
        String environment = client.appType.getBuildType();
        // Crash reporting stays off in debug and integration builds.
        boolean crashReportingDisabled;
        // Matches on hashCode first and then confirms with equals, so a different string that
        // shares a hash still falls through to false; any other build type leaves crash reporting
        // on.
        switch (environment.hashCode()) {
            case 95458899:
                crashReportingDisabled = environment.equals("debug");
                break;
            case 1156347348:
                crashReportingDisabled = environment.equals("integration");
                break;
            default:
                crashReportingDisabled = false;
                break;
        }
        if (!crashReportingDisabled) {
            // Only a release build clears the existing log trees and plants ReleaseTree alone.
            if (Intrinsics.areEqual(client.appType.getBuildType(), "release")) {
                Logger.uprootAll();
                Logger.plant(new ReleaseTree());
                int i2 = controlFlowIndex + 45;
                controlFlowSeed = i2 % 128;
            }
        }
        // The disabled flag computed above goes into the Crashlytics core, so debug and
        // integration builds still register Fabric but send no reports.
        Crashlytics build = new Crashlytics.Builder().core(new CrashlyticsCore.Builder().disabled(crashReportingDisabled).build()).build();
        Fabric.with(this, build);
        FirebaseApp.initializeApp(this);
        SdkInitializer.setup(getApplicationContext());
        SdkInitializer.start();
        // The Wi-Fi service is taken from the application context, while the connectivity service
        // comes from this object.
        NetworkStatus.init((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE), (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE));
        AppEventsLogger.activateApp(getApplicationContext(), "");
        WindowUtils.setup(getApplicationContext());
        unregisterEventBusComponents();
        AsphaltThemeManager.INSTANCE.setAppTheme(Theme.VIETNAM);
    }

    /**
     * Every create call builds new config objects, so the ServiceHub gets its own client
     * configuration, separate from the one onCreate read. initialize must run before the auth data
     * source is asked about the session, and user details are pushed only when that session is
     * valid.
     */
    public final void unregisterEventBusComponents() {
        ServiceHub serviceHub = new ServiceHub(this, new AnalyticsConfig("", "", ""), createCache(), createHomeScreen(), createClient(), createConfig(), new LocationConfig());
        initialize(serviceHub, this);
        if (serviceHub.getAuthDataSource().isSessionValid()) {
            int i = controlFlowIndex + 105;
            controlFlowSeed = i % 128;
            setUserDetails(serviceHub);
            int i1 = controlFlowIndex + 41;
            controlFlowSeed = i1 % 128;
        }
    }

    /**
     * Reads the session cache again for each value and sends the same user id, name and email to
     * both Crashlytics and the Tracker.
     */
    private static void setUserDetails(ServiceHub serviceHub) {
        int i = controlFlowSeed + 125;
        controlFlowIndex = i % 128;
        Crashlytics.setUserEmail(serviceHub.getAuthDataSource().getSessionCache().getEmail());
        Crashlytics.setUserIdentifier(serviceHub.getAuthDataSource().getSessionCache().getUserId());
        Crashlytics.setUserName(serviceHub.getAuthDataSource().getSessionCache().getName());
        Tracker.setUserId(serviceHub.getAuthDataSource().getSessionCache().getUserId());
        Tracker.setAttribute("name", serviceHub.getAuthDataSource().getSessionCache().getName());
        Tracker.setAttribute("email", serviceHub.getAuthDataSource().getSessionCache().getEmail());
        int i5 = controlFlowSeed + 121;
        controlFlowIndex = i5 % 128;
        if (i5 % 2 != 0) {
            int i6 = 3 / 0;
        }
    }

    /**
     * Builds the OAuth settings from the shared server address, a fixed client id, two
     * space-separated scopes, the package name and this device's Android ID.
     */
    private final AuthConfig createConfig() {
        String decoded = serverAddress();
        String androidId = AppInfo2.getAndroidId(this);
        CoreAuthConfig oAuthConfig = new CoreAuthConfig(decoded, "CLIENT_ID_PLACEHOLDER", "", "obrivia:customer:transaction obrivia:customer:readonly", "com.obrivia.app", androidId);
        AuthConfig authConfig = new AuthConfig(oAuthConfig, (byte) 0);
        int i = controlFlowSeed + 63;
        controlFlowIndex = i % 128;
        if (i % 2 != 0) {
            ((ObriviaApp) null).superHashCode();
        }
        return authConfig;
    }

    private static ConfigurationConfig createClient() {
        // The build type is fixed to "release" here, so onCreate takes the release logging branch
        // whenever getBuildType returns this value.
        AppType create = AppType.AppTypeConfig.create("SAMPLE-APP", "release", "", AppType.getVnConfig(), "Obrivia");
        ConfigurationConfig configurationConfig = new ConfigurationConfig(create, new LitmusConfig("", ""));
        int i4 = controlFlowIndex + 55;
        controlFlowSeed = i4 % 128;
        return configurationConfig;
    }

    private static NotificationConfig createHomeScreen() {
        // Starts with no notification channels or topics, using the empty Kotlin list.
        List list = EmptyList.INSTANCE;
        NotificationConfig notificationConfig = new NotificationConfig("", list, "obrivia://home", "SAMPLE-APP");
        int i = controlFlowIndex + 21;
        controlFlowSeed = i % 128;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return notificationConfig;
    }

    /**
     * Network requests use the long timeout, the shared server address as their base and the app's
     * cache directory.
     */
    private final NetworkConfig createCache() {
        File cacheDir = getCacheDir();
        NetworkTimeOut networkTimeOut = NetworkTimeOut.TIMEOUT_LONG;
        String decoded = serverAddress();
        NetworkConfig networkConfig = new NetworkConfig(networkTimeOut, decoded, cacheDir);
        int i2 = controlFlowSeed + 43;
        controlFlowIndex = i2 % 128;
        return networkConfig;
    }

    // The server address is a setting: the system property "obrivia.server" (tests and the start
    // command point it at a local stand-in server), else the obrivia_server resource.
    private String serverAddress() {
        // The resource string is looked up even when the property is set, because Java evaluates
        // the default argument before the call.
        return System.getProperty("obrivia.server", getString(R.string.obrivia_server));
    }

    // Decodes an obfuscated string constant.
    private static String decodeString(char[] seed, char keyChar, char[] encoded, char[] key, int offset) {
        int i1 = controlFlowIndex + 31;
        controlFlowSeed = i1 % 128;
        char[] keyState = key.clone();
        char[] seedState = seed.clone();
        keyState[0] ^= keyChar;
        seedState[2] += (char) offset;
        int length = encoded.length;
        char[] result = new char[length];
        int index = 0;
        while (index < length) {
            int i3 = controlFlowIndex + 33;
            controlFlowSeed = i3 % 128;
            if (i3 % 2 == 0) {
                KeyMixer.mix(keyState, seedState, index);
                result[index] = (char) (int) (((encoded[index] ^ keyState[index * 4 - 3]) - decodeKeyLong) / decodeKeyInt ^ decodeKeyChar);
                index += 23;
            } else {
                KeyMixer.mix(keyState, seedState, index);
                result[index] = (char) (int) (encoded[index] ^ keyState[(index + 3) % 4] ^ decodeKeyLong ^ decodeKeyInt ^ decodeKeyChar);
                index++;
            }
        }
        String s = new String(result);
        int i3 = controlFlowIndex + 31;
        controlFlowSeed = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 75 / 0;
        }
        return s;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
