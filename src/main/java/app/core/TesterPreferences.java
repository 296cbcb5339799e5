/*
 * Loads one tester's settings: project, build and endpoint come from the JSON config, while
 * options and credentials are kept in SharedPreferences. The constructor reconciles the two, and
 * saveCredentials writes credentials back.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

public final class TesterPreferences
{
    final String apiKey;
    final SharedPreferences preferences;
    private final int projectId;
    private final String serverEndpoint;
    final int buildId;
    String options;
    int testerId;
    private String secret;

    public TesterPreferences(Context context, JSONObject jsonobject, String key)
    {
        try
        {
            testerId = 0;
            secret = "";
            preferences = context.getApplicationContext().getSharedPreferences("lanviza.preferences", 0);
            projectId = jsonobject.optInt("project", -1);
            buildId = jsonobject.optInt("build", -1);
            serverEndpoint = jsonobject.optString("serverEndpoint", "");
            apiKey = key;
            int storedBuildId = preferences.getInt("buildId", -1);
            // Stored options are reused only for the same build. With stored buildId 5 and config
            // build 6, options starts empty; -1 means no build was stored.
            if (-1 != storedBuildId && storedBuildId == buildId)
            {
                options = preferences.getString("options", "");
            } else
            {
                options = "";
            }
            // Options in the config win and are saved with the build id. Without them, the stored
            // key is removed, but options keeps any value loaded above for this instance.
            if (jsonobject.has("options"))
            {
                options = jsonobject.getString("options");
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("options", options);
                editor.putInt("buildId", buildId);
                editor.commit();
            } else
            {
                preferences.edit().remove("options").commit();
            }
            testerId = preferences.getInt("testerId", 0);
            // Credentials in the config replace the stored testerId and are saved at once. A
            // config without them keeps the stored testerId, and secret stays empty.
            if (jsonobject.has("credentials"))
            {
                jsonobject = jsonobject.getJSONObject("credentials");
                testerId = jsonobject.getInt("testerId");
                secret = jsonobject.getString("secret");
                saveCredentials(testerId, secret);
            }
        }
        catch (Throwable throwable)
        {
            // The leading throw tells the compiler the catch never completes normally, which the
            // final fields need; the original exception goes out unchanged and undeclared.
            throw sneakyThrow(throwable);
        }
    }

    // The endpoint this tester's sessions were sent to.
    public final String getEndpointUrl()
    {
        return serverEndpoint;
    }

    public final void saveCredentials(int newTesterId, String newSecret)
    {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("testerId", newTesterId);
        editor.putString("secret", newSecret);
        // commit writes synchronously and returns whether the write succeeded; that result is
        // ignored here.
        editor.commit();
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
