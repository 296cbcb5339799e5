/*
 * Immutable value holding where a deep link should land: a flag saying whether the screen was
 * reached through a deep link, plus a target screen name and a target activity name. The home
 * presenter reads the screen name first and the activity name second, so either may be left empty.
 * Equality, hashing and text form cover all three fields.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class GoPayDeepLinkModel {

    public final boolean isFromDeepLink;
    public final String targetScreenName;
    public final String targetActivityName;

    /**
     * Both names must be non-null; an empty string means no target, since handleDeepLink only acts
     * on names with length() > 0.
     */
    public GoPayDeepLinkModel(boolean isFromDeepLink, String targetScreenName, String targetActivityName) {
        Intrinsics.checkParameterIsNotNull(targetScreenName, "targetScreenName");
        Intrinsics.checkParameterIsNotNull(targetActivityName, "targetActivityName");
        this.isFromDeepLink = isFromDeepLink;
        this.targetScreenName = targetScreenName;
        this.targetActivityName = targetActivityName;
    }

    // The byte argument is ignored; builds the empty, non-deep-link model.
    public GoPayDeepLinkModel(byte marker) {
        this(false, "", "");
    }

    /**
     * Default instance, identical in every field to the one the byte-marker constructor builds.
     */
    public GoPayDeepLinkModel() {
        this((byte) 0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof GoPayDeepLinkModel) {
                GoPayDeepLinkModel goPayDeepLinkModel = (GoPayDeepLinkModel) obj;
                if (!(this.isFromDeepLink == goPayDeepLinkModel.isFromDeepLink) || !Intrinsics.areEqual(this.targetScreenName, goPayDeepLinkModel.targetScreenName) || !Intrinsics.areEqual(this.targetActivityName, goPayDeepLinkModel.targetActivityName)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        boolean isFromDeepLink = this.isFromDeepLink;
        // Example: flag true with both names empty gives 31 * (31 * 1 + 0) + 0 = 961.
        int result = isFromDeepLink ? 1 : 0;
        int result2 = (31 * ((31 * result) + (this.targetScreenName != null ? this.targetScreenName.hashCode() : 0))) + (this.targetActivityName != null ? this.targetActivityName.hashCode() : 0);
        return result2;
    }

    @Override
    public final String toString() {
        return "GoPayDeepLinkModel(isFromDeepLink=" + this.isFromDeepLink + ", targetScreenName=" + this.targetScreenName + ", targetActivityName=" + this.targetActivityName + ")";
    }
}
