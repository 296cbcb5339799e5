/*
 * Value-type user action that carries a choice key and that choice's section key. Both must be
 * non-null when the object is built. Equality and hashing use both fields, so two instances naming
 * the same key in the same section are interchangeable as map or set entries.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class DeselectChoiceAction implements UserAction {
    public final String key;
    private final String sectionKey;

    public DeselectChoiceAction(String key, String sectionKey) {
        // Null arguments fail here, so equals and hashCode always see both fields set.
        Intrinsics.checkParameterIsNotNull(key, "key");
        Intrinsics.checkParameterIsNotNull(sectionKey, "sectionKey");
        this.key = key;
        this.sectionKey = sectionKey;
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
        String key = this.key;
        // The result is 31 × hash(key) + hash(sectionKey), built from the same two fields that
        // equals compares.
        int iHashCode = (key != null ? key.hashCode() : 0) * 31;
        String sectionKey = this.sectionKey;
        return iHashCode + (sectionKey != null ? sectionKey.hashCode() : 0);
    }

    public final String toString() {
        return "DeselectChoiceAction(key=" + this.key + ", sectionKey=" + this.sectionKey + ")";
    }
}
