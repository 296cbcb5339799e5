// Stand-in for the CleverTap SDK (not served by any registry): only the members this app calls.
package com.clevertap.android.sdk;

import org.json.JSONObject;

/** One content card of an inbox message, with helpers reading its link JSON. */
public class CTInboxMessageContent {
    /** link type of a link JSON ("url", "copy", ...) or "" */
    public static String getLinktype(JSONObject link) {
        return link == null ? "" : link.optString("type", "");
    }

    /** text to copy of a "copy" link JSON, or "" */
    public static String getLinkCopyText(JSONObject link) {
        if (link == null) {
            return "";
        }
        JSONObject copyText = link.optJSONObject("copyText");
        return copyText == null ? "" : copyText.optString("text", "");
    }
}
