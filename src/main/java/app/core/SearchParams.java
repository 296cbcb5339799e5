/*
 * Value holder for a search: query, tab and source strings, each of which may be null. equals,
 * hashCode and toString are value-based over all three fields.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class SearchParams {
    public final String query;
    private final String tab;
    public final String source;

    public SearchParams(String query, String tab, String source) {
        this.query = query;
        this.tab = tab;
        this.source = source;
    }

    public SearchParams(String source, int mask) {
        // Bit 4 of mask nulls the source, and query and tab are always null here. For example,
        // ("x", 0) keeps source "x", while ("x", 4) and ("x", 7) give all nulls.
        this(null, null, (mask & 4) != 0 ? null : source);
    }

    public SearchParams() {
        // Mask 7 includes bit 4, so every field is null.
        this(null, 7);
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SearchParams) {
                SearchParams searchParams = (SearchParams) other;
                // The comparison is null-safe per field, so two instances with all fields null are
                // equal.
                if (Intrinsics.areEqual(query, searchParams.query) && Intrinsics.areEqual(tab, searchParams.tab)
                        && Intrinsics.areEqual(source, searchParams.source)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = query;
        // Worked example: with query and tab null and source "a", the result is (0*31 + 0)*31 + 97
        // = 97.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        str = tab;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        str = source;
        return hashCode + (str != null ? str.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "SearchParams(query=" + query + ", tab=" + tab + ", source=" + source + ")";
    }
}
