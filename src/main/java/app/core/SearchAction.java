package app.core;

import kotlin.jvm.internal.Intrinsics;

/**
 * Equal when the queries match, so two searches for the same text compare equal.
 */
public final class SearchAction implements UserAction {
    public final String query;

    public SearchAction(String str) {
        Intrinsics.checkParameterIsNotNull(str, "query");
        this.query = str;
    }

    public final boolean equals(Object other) {
        if (this != other) {
            return (other instanceof SearchAction) && Intrinsics.areEqual(this.query, ((SearchAction) other).query);
        }
        return true;
    }

    public final int hashCode() {
        // The constructor rejects null, so the 0 branch is only reached defensively.
        String str = this.query;
        if (str != null) {
            return str.hashCode();
        }
        return 0;
    }

    public final String toString() {
        return "SearchAction(query=" + this.query + ")";
    }
}
