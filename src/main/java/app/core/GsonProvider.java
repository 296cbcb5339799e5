/*
 * Holds the app's single Gson, built once when the class initializes and returned by getGson on
 * every call. createGson builds a new, separate instance on each call, keeping field names
 * unchanged as JSON keys and using a DateTypeAdapter for Date values.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.internal.bind.DateTypeAdapter;

import java.util.Date;

public final class GsonProvider {
    public static final GsonProvider INSTANCE = new GsonProvider();

    private GsonProvider() {
    }

    /** The app-wide Gson, built once on first use of this class. */
    private static final Gson gson = createGson();

    public static Gson getGson() {
        return gson;
    }

    public static Gson createGson() {
        // IDENTITY keeps names as declared, e.g. a field named userName maps to the key
        // "userName".
        Gson build = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.IDENTITY).registerTypeAdapter(Date.class, new DateTypeAdapter()).create();
        Intrinsics.checkNotNullExpressionValue(build, "GsonBuilder()\n        .s\u2026pter())\n        .create()");
        return build;
    }
}
