/*
 * Value-type user action that carries a choice key and its section key, both required non-null.
 * Equality and hashing use both fields, so the same key in a different section counts as a
 * different action.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class SelectChoiceAction implements UserAction {
    public final String key;
    public final String sectionKey;

    public SelectChoiceAction(String key, String sectionKey) {
        // Null arguments fail here, before either field is stored.
        Intrinsics.checkParameterIsNotNull(key, "key");
        Intrinsics.checkParameterIsNotNull(sectionKey, "sectionKey");
        this.key = key;
        this.sectionKey = sectionKey;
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
        String key = this.key;
        // The result is 31 × hash(key) + hash(sectionKey), matching the two fields compared in
        // equals.
        int iHashCode = (key != null ? key.hashCode() : 0) * 31;
        String sectionKey = this.sectionKey;
        return iHashCode + (sectionKey != null ? sectionKey.hashCode() : 0);
    }

    public final String toString() {
        return "SelectChoiceAction(key=" + this.key + ", sectionKey=" + this.sectionKey + ")";
    }
}
