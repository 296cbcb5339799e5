/*
 * Holds chat settings (an enabled flag, an icon resource and two deeplink strings), all fixed in
 * the constructor. A static helper turns an org.json object into a Gson-parsed map.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

import org.json.JSONObject;

public final class C2cChatConfig
{
    public final String chatListDeeplink;
    public final String chatUiDeeplink;
    public final int iconRes;
    public final boolean c2cChatEnabled;

    /**
     * Serializes the JSONObject to text and parses it back with Gson into a string-keyed map.
     * Numbers come back as Double, so {"a":1} yields key a mapped to 1.0.
     */
    public static final Map<String, Object> toMap(final JSONObject jsonObject) {
        Intrinsics.checkParameterIsNotNull(jsonObject, "$this$toMap");
        final GsonProvider provider = GsonProvider.INSTANCE;
        final Type type = new TypeToken<Map<String, ? extends Object>>() {}.getType();
        final Object fromJson = GsonProvider.createGson().fromJson(jsonObject.toString(), type);
        // Throws if Gson yields null, so callers never receive a null map.
        Intrinsics.checkExpressionValueIsNotNull(fromJson, "gson().fromJson<Map<Stri\u2026<String, Any>>() {}.type)");
        return (Map<String, Object>)fromJson;
    }

    /**
     * Both deeplinks must be non-null; a null one throws before any field is set.
     */
    public C2cChatConfig(boolean c2cChatEnabled, int iconRes, String c2cChatUiDeeplink, String c2cChatListDeeplink) {
        Intrinsics.checkParameterIsNotNull(c2cChatUiDeeplink, "c2cChatUiDeeplink");
        Intrinsics.checkParameterIsNotNull(c2cChatListDeeplink, "c2cChatListDeeplink");
        this.c2cChatEnabled = c2cChatEnabled;
        this.iconRes = 2131231795;
        this.chatUiDeeplink = c2cChatUiDeeplink;
        this.chatListDeeplink = c2cChatListDeeplink;
    }
}
