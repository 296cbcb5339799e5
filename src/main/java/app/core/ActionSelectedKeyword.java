/*
 * Immutable user action carrying the keyword query the user picked, with value-based equality,
 * hashing and string form over that single query.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class ActionSelectedKeyword implements UserAction {
    public final String query;

    public ActionSelectedKeyword(String query) {
        Intrinsics.checkParameterIsNotNull(query, "query");
        this.query = query;
    }

    @Override
    public final boolean equals(Object other) {
        // Identity short-circuits; otherwise it is equal only to another ActionSelectedKeyword
        // with an equal query string.
        if (this != other) {
            return (other instanceof ActionSelectedKeyword) && Intrinsics.areEqual(this.query, ((ActionSelectedKeyword) other).query);
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        String value = this.query;
        return value != null ? this.query.hashCode() : 0;
    }

    @Override
    public final String toString() {
        return "ActionSelectedKeyword(query=" + this.query + ")";
    }
}
