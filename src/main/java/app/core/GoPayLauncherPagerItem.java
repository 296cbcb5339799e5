/*
 * Immutable value for one launcher banner: title, description, drawable resource id and action
 * type. The launcher presenter sets actionType to 0 for set PIN, 1 for KYC upgrade, 2 for
 * fingerprint, 3 for pay-later and 4 for the journey banner. Equality and hashing use all four
 * fields.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
public final class GoPayLauncherPagerItem {

    final String title;
    final String description;
    final int imageRes;
    /**
     * The only field readable outside the package.
     */
    public final int actionType;

    public GoPayLauncherPagerItem(String title, String description, int imageRes, int actionType) {
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(description, "description");
        this.title = title;
        this.description = description;
        this.imageRes = imageRes;
        this.actionType = actionType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof GoPayLauncherPagerItem) {
                GoPayLauncherPagerItem goPayLauncherPagerItem = (GoPayLauncherPagerItem) obj;
                if (!Intrinsics.areEqual(this.title, goPayLauncherPagerItem.title) || !Intrinsics.areEqual(this.description, goPayLauncherPagerItem.description)) {
                    return false;
                }
                if (!(this.imageRes == goPayLauncherPagerItem.imageRes)) {
                    return false;
                }
                if (!(this.actionType == goPayLauncherPagerItem.actionType)) {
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
        String titleValue = this.title;
        int result = titleValue != null ? titleValue.hashCode() : 0;
        String descriptionValue = this.description;
        // A 31-multiplier chain: ((h(title) * 31 + h(description)) * 31 + imageRes) * 31 +
        // actionType; e.g. both string hashes 0, imageRes 2 and actionType 1 give 2 * 31 + 1 = 63.
        int result2 = ((((result * 31) + (descriptionValue != null ? descriptionValue.hashCode() : 0)) * 31) + this.imageRes) * 31;
        return result2 + this.actionType;
    }

    @Override
    public final String toString() {
        return "GoPayLauncherPagerItem(title=" + this.title + ", description=" + this.description + ", image=" + this.imageRes + ", actionType=" + this.actionType + ")";
    }
}
