package app.core;

public class LocalizedStringProvider {
    public RemoteConfig provider;

    public LocalizedStringProvider(RemoteConfig remoteConfig) {
        this.provider = remoteConfig;
    }

    /**
     * The remote config values behind this provider.
     */
    public final RemoteConfig getConfig() {
        return this.provider;
    }

    /**
     * Lets a null default go through the provider by swapping in a marker string, then turning the
     * marker back into null; a stored value equal to the marker also becomes the default.
     */
    public final String getString(String key, String defaultValue) {
        String str3;
        if (defaultValue == null) {
            str3 = "null_string";
        } else {
            str3 = defaultValue;
        }
        String string = this.provider.getString(key, str3);
        return !string.equals("null_string") ? string : defaultValue;
    }
}
