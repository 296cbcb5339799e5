// Stand-in for the Fabric SDK (not served by any registry): only the members this app calls.
package io.fabric.sdk.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Keeps the kits it was started with; there is no Fabric service behind it. */
public class Fabric {
    private static Fabric singleton;
    private final Context context;
    private final List<Kit> kits;

    private Fabric(Context context, List<Kit> kits) {
        this.context = context;
        this.kits = kits;
    }

    public static synchronized Fabric with(Context context, Kit... kits) {
        if (singleton == null) {
            List<Kit> list = new ArrayList<>();
            Collections.addAll(list, kits);
            singleton = new Fabric(context.getApplicationContext() != null ? context.getApplicationContext() : context, list);
            for (Kit kit : list) {
                kit.onStart();
            }
        }
        return singleton;
    }

    /** Writes to the platform log, as Fabric's default logger does. */
    public static Logger getLogger() {
        return (tag, text, throwable) -> android.util.Log.e(tag, text, throwable);
    }

    public static synchronized boolean isInitialized() {
        return singleton != null;
    }
}
