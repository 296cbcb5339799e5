package app.core;

import kotlin.jvm.internal.Intrinsics;

/**
 * Identifies a choice by key together with its section, so the same key in another section is a
 * different action.
 */
public final class DeselectChoiceAction implements UserAction {
    public final String key;
    private final String sectionKey;

    public DeselectChoiceAction(String str, String str2) {
        Intrinsics.checkParameterIsNotNull(str, "key");
        Intrinsics.checkParameterIsNotNull(str2, "sectionKey");
        this.key = str;
        this.sectionKey = str2;
    }

    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof DeselectChoiceAction) {
                DeselectChoiceAction deselectChoiceAction = (DeselectChoiceAction) other;
                if (Intrinsics.areEqual(this.key, deselectChoiceAction.key) && Intrinsics.areEqual(this.sectionKey, deselectChoiceAction.sectionKey)) {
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
        return "DeselectChoiceAction(key=" + this.key + ", sectionKey=" + this.sectionKey + ")";
    }
}
