/*
 * Static helpers that read string-valued configuration maps.
 */
package app.core;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public final class ConfigUtils {
    public final Map values = new HashMap();

    static {
        Arrays.asList(new String[]{"always", "wifi"});
        Arrays.asList(new String[]{"high", "medium", "low"});
        Arrays.asList(new String[]{"logcat", "cpu", "gps", "wifi", "battery", "network", "memory", "phone-signal", "mic"});
    }

    /**
     * Matching ignores case: "true" or "yes" give TRUE, and "false" or "no" give FALSE. A null
     * map, a missing key, or any other text such as "1" returns defaultValue unchanged, which may
     * itself be null.
     */
    public static Boolean parseBoolean(Map map, String key, Boolean defaultValue) {
        if (map != null) {
            String option = (String) map.get(key);
            if (option != null) {
                if (!option.equalsIgnoreCase("true") && !option.equalsIgnoreCase("yes")) {
                    if (option.equalsIgnoreCase("false") || option.equalsIgnoreCase("no")) {
                        defaultValue = Boolean.FALSE;
                    }
                } else {
                    defaultValue = Boolean.TRUE;
                }
            }
        }
        return defaultValue;
    }

    /**
     * Null or empty input gives an empty list. Items are not trimmed, so "a, b" yields "a" and "
     * b". String.split drops trailing empty items, so "a,," yields only "a".
     */
    public static ArrayList splitCommaList(String valueListString) {
        ArrayList<String> matchList = new ArrayList();
        if (!TextUtils.isEmpty(valueListString)) {
            matchList.addAll(Arrays.asList(valueListString.split(",")));
        }
        return matchList;
    }
}
