// Stand-in for the Nanorep client SDK's NRUtilities: only the members this app calls.
package com.welrolix.nanoclient.Connection;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class NRUtilities {
    /** The object's top-level entries; empty for a null object. */
    public static Map<String, Object> mapFromJson(JSONObject json) {
        Map<String, Object> map = new HashMap<>();
        if (json != null) {
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, json.opt(key));
            }
        }
        return map;
    }
}
