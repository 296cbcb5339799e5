package app.core;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value action keyed by choice and section, with equality over both fields.
 */
public final class SelectChoiceAction implements UserAction {
    public final String key;
    public final String sectionKey;

    public SelectChoiceAction(String str, String str2) {
        Intrinsics.checkParameterIsNotNull(str, "key");
        Intrinsics.checkParameterIsNotNull(str2, "sectionKey");
        this.key = str;
        this.sectionKey = str2;
    }

    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SelectChoiceAction) {
                SelectChoiceAction selectChoiceAction = (SelectChoiceAction) other;
                if (Intrinsics.areEqual(this.key, selectChoiceAction.key) && Intrinsics.areEqual(this.sectionKey, selectChoiceAction.sectionKey)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        String str = this.key;
        // Combines both fields with the factor 31, consistent with equals comparing both.
        int iHashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.sectionKey;
        return iHashCode + (str2 != null ? str2.hashCode() : 0);
    }

    public final String toString() {
        return "SelectChoiceAction(key=" + this.key + ", sectionKey=" + this.sectionKey + ")";
    }
}
