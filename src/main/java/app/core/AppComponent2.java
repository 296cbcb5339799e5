/*
 * Scoped component contract whose Builder collects seven dependencies, among them the Application
 * and Firebase Remote Config, through setters that each return the Builder. The Builder then
 * produces the component, and getComponent on the built component returns an
 * OrderSummaryContract2.
 */
package app.core;

import android.app.Application;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * Component created through its {@link Builder}.
 */
@AppScope
public interface AppComponent2 {
    OrderSummaryContract2 getComponent();

    interface Builder {
        Builder setImageLoader(EventTracker imageLoader);

        Builder setNetwork(ConfigurationConfig network);

        Builder setApplication(Application application);

        Builder setAppConfig(NetworkClient appConfig);

        Builder setStorage(ConfigServiceData2 storage);

        Builder setRemoteConfig(FirebaseRemoteConfig remoteConfig);

        Builder setAnalytics(CoreAuthService analytics);

        AppComponent2 getComponent();
    }
}
