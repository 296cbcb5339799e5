package app.core;

import kotlin.jvm.internal.Intrinsics;

/**
 * The default app type: named after its brand (the app type name given at start) and using the
 * country config it is given. Equality and hashing use type, buildId and brand.
 */
public final class GojekConfig extends AppType {
    private final String type;
    private final String buildId;
    public final String brand;

    public GojekConfig(String type, String buildId, String brand, ConfigServiceData2 config) {
        super(brand, type, config);
        Intrinsics.checkParameterIsNotNull(type, "type");
        Intrinsics.checkParameterIsNotNull(buildId, "buildId");
        Intrinsics.checkParameterIsNotNull(brand, "brand");
        Intrinsics.checkParameterIsNotNull(config, "config");
        this.type = type;
        this.buildId = buildId;
        this.brand = brand;
    }

    @Override
    public final String getBuildType() {
        return this.type;
    }

    @Override
    public final String toString() {
        return "GojekConfig(type=" + this.type + ", buildId=" + this.buildId + ", brand=" + this.brand + ")";
    }

    @Override
    public final int hashCode() {
        int hashCode = (this.type != null ? this.type.hashCode() : 0) * 31;
        hashCode = (hashCode + (this.buildId != null ? this.buildId.hashCode() : 0)) * 31;
        return hashCode + (this.brand != null ? this.brand.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof GojekConfig) {
                GojekConfig other = (GojekConfig) obj;
                return Intrinsics.areEqual(this.type, other.type) && Intrinsics.areEqual(this.buildId, other.buildId)
                        && Intrinsics.areEqual(this.brand, other.brand);
            }
            return false;
        }
        return true;
    }
}
