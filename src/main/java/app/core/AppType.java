/*
 * Defines a base app type that carries a display name, build type, build id and a per-market
 * ConfigServiceData2, plus shared constants for five markets. Subclasses pass one of those
 * constants, or a caller's config, up through the constructors. AppTypeConfig.create picks the
 * subclass by looking for keywords in the app name, so the name alone decides which subclass is
 * built and whether the passed config is kept.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public abstract class AppType {
    /**
     * Each market constant is built from a flag, a two-letter country code, a currency code and a
     * language code; of the five, only ID_CONFIG sets the flag to true.
     */
    static final ConfigServiceData2 PH_CONFIG = new ConfigServiceData2(false, "PH", "PHP", "en");
    public static final AppTypeConfig FACTORY = new AppTypeConfig((byte) 0);
    public final ConfigServiceData2 config;

    private static final ConfigServiceData2 ID_CONFIG = new ConfigServiceData2(true, "ID", "IDR", "id");
    public final String appName;
    private final String buildId;
    private final String buildType;

    private static final ConfigServiceData2 SG_CONFIG = new ConfigServiceData2(false, "SG", "SGD", "en");
    static final ConfigServiceData2 TH_CONFIG = new ConfigServiceData2(false, "TH", "THB", "th");
    static final ConfigServiceData2 VN_CONFIG = new ConfigServiceData2(false, "VN", "VND", "vi");

    /**
     * Subclasses that go through this constructor get an empty buildId in the base class;
     * ObriviaAppConfig keeps its own buildId field instead.
     */
    AppType(String appName, String buildType, ConfigServiceData2 config) {
        this(appName, buildType, "", config);
    }

    private AppType(String appName, String buildType, String buildId, ConfigServiceData2 config) {
        this.appName = appName;
        this.buildType = buildType;
        this.buildId = buildId;
        this.config = config;
    }

    public final String getName() {
        return appName;
    }

    public static final ConfigServiceData2 getThConfig() {
        return TH_CONFIG;
    }

    public static final ConfigServiceData2 getPhConfig() {
        return PH_CONFIG;
    }

    public static final ConfigServiceData2 getSgConfig() {
        return SG_CONFIG;
    }

    public static final ConfigServiceData2 getVnConfig() {
        return VN_CONFIG;
    }

    public static final ConfigServiceData2 getIdConfig() {
        return ID_CONFIG;
    }

    /**
     * This is not final, so subclasses can answer from their own field, as ObriviaAppConfig does.
     */
    public String getBuildType() {
        return this.buildType;
    }

    public static final class AppTypeConfig {
        private AppTypeConfig() {
        }

        public AppTypeConfig(byte b) {
            this();
        }

        // Chooses the app type from keywords in the lower-cased app name; falls back to GojekConfig.
        public static AppType create(String appName, String buildType, String buildId, ConfigServiceData2 config, String appTypeName) {
            Intrinsics.checkParameterIsNotNull(appName, "appName");
            Intrinsics.checkParameterIsNotNull(buildType, "buildType");
            Intrinsics.checkParameterIsNotNull(buildId, "buildId");
            Intrinsics.checkParameterIsNotNull(config, "config");
            Intrinsics.checkParameterIsNotNull(appTypeName, "appTypeName");
            String lowerCase = appName.toLowerCase();
            Intrinsics.checkExpressionValueIsNotNull(lowerCase, "(this as java.lang.String).toLowerCase()");
            // The checks run in order and the first hit wins: "GoBike" becomes "gobike", misses
            // "jek" and "viet" and yields GobikeIdentity, while a name holding both "jek" and
            // "bike" yields GojekConfig.
            if (StringUtils.contains(lowerCase, "jek", false)) {
                return new GojekConfig(buildType, buildId, appTypeName, config);
            }
            if (StringUtils.contains(lowerCase, "viet", false)) {
                return new ObriviaAppConfig(buildType, buildId);
            }
            if (StringUtils.contains(lowerCase, "bike", false)) {
                return new GobikeIdentity(buildType, buildId);
            }
            if (StringUtils.contains(lowerCase, "get", false)) {
                return new GetRequest(buildType, buildId);
            }
            // Only the GojekConfig paths pass appTypeName and config on; the other branches drop
            // both.
            return new GojekConfig(buildType, buildId, appTypeName, config);
        }
    }
}
