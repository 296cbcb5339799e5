/*
 * A user action from a shuffle screen that carries one category code and compares by value. Two
 * instances are equal exactly when their codes are equal, and the hash is the code's hash.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class ActionCategoryClicked implements ShuffleUserAction {
    public final String code;

    public ActionCategoryClicked(String code) {
        // A null code is rejected here, so the null branch in hashCode is only defensive for
        // objects built through this constructor.
        Intrinsics.checkParameterIsNotNull(code, "code");
        this.code = code;
    }

    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ActionCategoryClicked) {
                if (Intrinsics.areEqual(this.code, ((ActionCategoryClicked) other).code)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        String code = this.code;
        return code != null ? code.hashCode() : 0;
    }

    public final String toString() {
        return "ActionCategoryClicked(code=" + this.code + ")";
    }
}
