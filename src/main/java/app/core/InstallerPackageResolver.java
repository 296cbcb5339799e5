/*
 * Finds the package name of the app's installer and reuses it after the first successful lookup.
 * It returns null when there is no installer or the lookup fails.
 */
package app.core;

import android.content.Context;

import io.fabric.sdk.android.Fabric;

public final class InstallerPackageResolver {
    /**
     * One cache per resolver, so each instance stores at most one successful lookup.
     */
    private final ValueCache<String> cache = new ValueCache<>();
    // An empty string stands for "no installer", since the cache cannot hold null.
    private final Loader<String> installerLoader = context -> {
        String installerPackageName = context.getPackageManager()
                .getInstallerPackageName(context.getPackageName());
        return installerPackageName == null ? "" : installerPackageName;
    };

    public final String getInstallerPackageName3(Context context) {
        String str;
        try {
            str = cache.getOrLoad(context, installerLoader);
            if ("".equals(str)) {
                return null;
            }
        } catch (Exception exception) {
            String str2 = "Failed to determine installer package name";
            Fabric.getLogger().error("Fabric", str2, exception);
            str = null;
        }
        return str;
    }
}
