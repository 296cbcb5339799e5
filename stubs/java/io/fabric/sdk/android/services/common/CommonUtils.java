// Stand-in for the Fabric SDK (not served by any registry): only the members this app calls.
package io.fabric.sdk.android.services.common;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

public class CommonUtils {
    private static boolean isDebuggable(Context context) {
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** log controlled: logged in debuggable builds only */
    public static void logControlled(Context context, String msg) {
        if (isDebuggable(context)) {
            Log.d("Fabric", msg);
        }
    }

    /** log controlled error: logged in debuggable builds only */
    public static void logControlledError(Context context, String msg) {
        if (isDebuggable(context)) {
            Log.e("Fabric", msg);
        }
    }
}
