/*
 * Value-type user action that carries a non-null search query. Equality and hashing depend only on
 * the query text, so two actions with the same query compare equal.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class SearchAction implements UserAction {
    public final String query;

    public SearchAction(String query) {
        Intrinsics.checkParameterIsNotNull(query, "query");
        this.query = query;
    }

    public final boolean equals(Object other) {
        if (this != other) {
            // Equal only to another SearchAction with an equal query.
            return (other instanceof SearchAction) && Intrinsics.areEqual(this.query, ((SearchAction) other).query);
        }
        return true;
    }

    public final int hashCode() {
        String query = this.query;
        // The constructor rejects null, so in practice this is the query's own hash.
        if (query != null) {
            return query.hashCode();
        }
        return 0;
    }

    public final String toString() {
        return "SearchAction(query=" + this.query + ")";
    }
}
