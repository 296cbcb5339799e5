package app.core;

import android.content.Context;

/**
 * The remote config strings of the auth screens, read through the app's LocalizedStringProvider
 * with the context they are shown in.
 */
public class RemoteConfigHelper {
    public final LocalizedStringProvider firebaseRemoteConfigService;
    public final Context context;

    public RemoteConfigHelper(LocalizedStringProvider firebaseRemoteConfigService, Context context) {
        this.firebaseRemoteConfigService = firebaseRemoteConfigService;
        this.context = context;
    }
}
