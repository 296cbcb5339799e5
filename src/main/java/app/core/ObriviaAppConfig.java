/*
 * An app type whose equality, hash code and string form depend only on its build type and build
 * id, so two instances built from equal strings are interchangeable as keys.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

/**
 * Always named "Obrivia" and always uses VN_CONFIG, whatever the caller passes.
 */
public final class ObriviaAppConfig extends AppType {
    private final String buildId;
    private final String type;

    @Override
    public final String toString() {
        return "Obrivia(type=" + this.type + ", buildId=" + this.buildId + ")";
    }

    @Override
    public final int hashCode() {
        String typeValue = this.type;
        int i = 0;
        // The hash combines as hash(type) * 31 + hash(buildId), counting a null field as 0.
        int hashCode = (typeValue != null ? typeValue.hashCode() : 0) * 31;
        String buildIdValue = this.buildId;
        if (buildIdValue != null) {
            i = buildIdValue.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ObriviaAppConfig) {
                ObriviaAppConfig obriviaAppConfig = (ObriviaAppConfig) obj;
                if (Intrinsics.areEqual(this.type, obriviaAppConfig.type) && Intrinsics.areEqual(this.buildId, obriviaAppConfig.buildId)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final String getBuildType() {
        // Returns this class's own copy, the same value handed to the base constructor as
        // buildType.
        return this.type;
    }

    public ObriviaAppConfig(String type, String buildId) {
        super("Obrivia", type, VN_CONFIG);
        Intrinsics.checkParameterIsNotNull(type, "type");
        Intrinsics.checkParameterIsNotNull(buildId, "buildId");
        this.type = type;
        // buildId is stored here because the base constructor used above leaves its own buildId
        // empty.
        this.buildId = buildId;
    }
}
