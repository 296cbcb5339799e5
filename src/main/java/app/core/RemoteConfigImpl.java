/*
 * Reads typed settings from Firebase Remote Config, with fallbacks supplied by the caller. The
 * constructor installs defaults from an XML resource, enables developer mode and starts a fetch. A
 * successful fetch activates the fetched values, and a failed one is only logged by
 * FetchFailureListener. Each getter returns the stored value only when its source is not 0.
 * Otherwise, or when reading or converting the value throws, it returns the fallback and logs the
 * key in the error case. Until a fetch is activated, getters read whatever was active before,
 * including the XML defaults.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;

public final class RemoteConfigImpl implements RemoteConfig {
    private final FirebaseRemoteConfig remoteConfig;

    @Inject
    public RemoteConfigImpl(FirebaseRemoteConfig firebaseRemoteConfig) {
        Intrinsics.checkParameterIsNotNull(firebaseRemoteConfig, "firebaseRemoteConfig");
        this.remoteConfig = firebaseRemoteConfig;
        this.remoteConfig.setDefaults(com.obvaria.app.initgps.R.xml.remote_config_default);
        this.remoteConfig.setConfigSettings(new FirebaseRemoteConfigSettings.Builder().setDeveloperModeEnabled(true).build());
        // fetch(0) asks for a cache expiration of zero seconds, so each construction requests
        // fresh values. The call is asynchronous and the constructor returns before it completes.
        this.remoteConfig.fetch(0).addOnSuccessListener(new OnSuccessListener() {
            @Override
            public final void onSuccess(Object it) {
                // Activation happens only in this success callback, so fetched values take effect
                // once the fetch finishes; getters called earlier see the prior values.
                RemoteConfigImpl.getRemoteConfig(RemoteConfigImpl.this).activateFetched();
            }
        }).addOnFailureListener(FetchFailureListener.INSTANCE);
    }

        public final boolean hasValue(String key) {
            Intrinsics.checkParameterIsNotNull(key, "key");
            // True when the key's value has a source other than 0. Unlike the getters, this does
            // not catch exceptions.
            return this.remoteConfig.getValue(key).getSource() != 0;
        }

        @Override
        public final String getString(String key, String defaultValue) {
            Intrinsics.checkParameterIsNotNull(key, "key");
            Intrinsics.checkParameterIsNotNull(defaultValue, "defaultValue");
            try {
                FirebaseRemoteConfigValue value = this.remoteConfig.getValue(key);
                // Example: a key whose stored value is "blue" with fallback "red" returns "blue";
                // a key whose source is 0 returns "red".
                if (value.getSource() != 0) {
                    String asString = value.asString();
                    Intrinsics.checkNotNullExpressionValue(asString, "asString()");
                    defaultValue = asString;
                }
            } catch (Exception error) {
                // A failure while reading is logged with the key, and the method falls through to
                // return the fallback unchanged.
                Logger.error(error, "INVALID REMOTE CONFIG VALUE SET FOR ".concat(String.valueOf(key)));
            }
            return defaultValue;
        }

        @Override
        public final boolean getBoolean(String key, boolean defaultValue) {
            Intrinsics.checkParameterIsNotNull(key, "key");
            try {
                FirebaseRemoteConfigValue value = this.remoteConfig.getValue(key);
                if (value.getSource() != 0) {
                    // If asBoolean throws, defaultValue has not been reassigned yet, so the catch
                    // path returns the fallback.
                    defaultValue = value.asBoolean();
                }
            } catch (Exception error) {
                Logger.error(error, "INVALID REMOTE CONFIG VALUE SET FOR ".concat(String.valueOf(key)));
            }
            return defaultValue;
        }

        @Override
        public final int getInt(String key, int defaultValue) {
            Intrinsics.checkParameterIsNotNull(key, "key");
            try {
                FirebaseRemoteConfigValue value = this.remoteConfig.getValue(key);
                if (value.getSource() != 0) {
                    // Narrowing the long to int keeps only the low 32 bits, so 4294967297 becomes
                    // 1 and 2147483648 becomes -2147483648.
                    defaultValue = (int) value.asLong();
                }
            } catch (Exception error) {
                Logger.error(error, "INVALID REMOTE CONFIG VALUE SET FOR ".concat(String.valueOf(key)));
            }
            return defaultValue;
        }

        @Override
        public final long getLong(String key, long defaultValue) {
            Intrinsics.checkParameterIsNotNull(key, "key");
            try {
                FirebaseRemoteConfigValue value = this.remoteConfig.getValue(key);
                if (value.getSource() != 0) {
                    defaultValue = value.asLong();
                }
            } catch (Exception error) {
                Logger.error(error, "INVALID REMOTE CONFIG VALUE SET FOR ".concat(String.valueOf(key)));
            }
            return defaultValue;
        }

    /**
     * Static accessor that the anonymous success listener uses to reach the private remoteConfig
     * field.
     */
    public static final FirebaseRemoteConfig getRemoteConfig(RemoteConfigImpl impl) {
        return impl.remoteConfig;
    }
}
