// Stand-in for the Firebase Remote Config SDK (not served by any registry): only the members this app calls.
package com.google.firebase.remoteconfig;

import java.util.regex.Pattern;

/** One config value with its source (static, default or remote). */
public class FirebaseRemoteConfigValue {
    private static final Pattern TRUE_REGEX = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static final Pattern FALSE_REGEX = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    private final String value;
    private final int source;

    FirebaseRemoteConfigValue(String value, int source) {
        this.value = value;
        this.source = source;
    }

    public String asString() {
        return source == FirebaseRemoteConfig.VALUE_SOURCE_STATIC ? FirebaseRemoteConfig.DEFAULT_VALUE_FOR_STRING : value;
    }

    public long asLong() {
        if (source == FirebaseRemoteConfig.VALUE_SOURCE_STATIC) {
            return FirebaseRemoteConfig.DEFAULT_VALUE_FOR_LONG;
        }
        try {
            return Long.valueOf(value.trim());
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException(String.format("[Value: %s] cannot be converted to a %s.", value, "long"), e);
        }
    }

    public boolean asBoolean() {
        if (source == FirebaseRemoteConfig.VALUE_SOURCE_STATIC) {
            return FirebaseRemoteConfig.DEFAULT_VALUE_FOR_BOOLEAN;
        }
        String trimmed = value.trim();
        if (TRUE_REGEX.matcher(trimmed).matches()) {
            return true;
        }
        if (FALSE_REGEX.matcher(trimmed).matches()) {
            return false;
        }
        throw new IllegalArgumentException(String.format("[Value: %s] cannot be interpreted as a %s.", value, "boolean"));
    }

    public int getSource() {
        return source;
    }
}
