/*
 * Represents a "Get" request that passes its type and AppType.TH_CONFIG to AppType and reports the
 * type as its build type. equals, hashCode and toString all use type and buildId together, so two
 * requests with the same pair compare equal and hash alike.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class GetRequest extends AppType {
    private final String buildId;
    private final String type;

    @Override // app.core.AppType
    public final String getBuildType() {
        return this.type;
    }

    /**
     * Both arguments pass through Intrinsics.checkParameterIsNotNull with their names before being stored; the superclass gets
     * "Get", the type and AppType.TH_CONFIG.
     */
    public GetRequest(String type, String buildId) {
        super("Get", type, AppType.TH_CONFIG);
        Intrinsics.checkParameterIsNotNull(type, "type");
        Intrinsics.checkParameterIsNotNull(buildId, "buildId");
        this.type = type;
        this.buildId = buildId;
    }

    @Override
    public final String toString() {
        return "Get(type=" + this.type + ", buildId=" + this.buildId + ")";
    }

    @Override
    public final int hashCode() {
        String type = this.type;
        int i = 0;
        // Combines as type hash * 31 + buildId hash, with a null field counting as 0; for example,
        // hashes 5 and 7 give 5 * 31 + 7 = 162.
        int hashCode = (type != null ? type.hashCode() : 0) * 31;
        String buildId = this.buildId;
        if (buildId != null) {
            i = buildId.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GetRequest)) {
            return false;
        }
        GetRequest getRequest = (GetRequest) obj;
        // Intrinsics.areEqual compares through equals and tolerates nulls, and it checks the same
        // two fields that hashCode uses.
        return Intrinsics.areEqual(this.type, getRequest.type) && Intrinsics.areEqual(this.buildId, getRequest.buildId);
    }
}
