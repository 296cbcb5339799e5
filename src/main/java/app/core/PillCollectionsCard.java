/*
 * Immutable pair of a title and a list of terms, with equality and hashing based on the values of
 * both fields.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PillCollectionsCard {

    public final String title;

    public final List<String> terms;

    /**
     * Both arguments must be non-null. The list reference is stored as given, so equality follows
     * the list's contents.
     */
    public PillCollectionsCard(final String title, final List<String> terms) {
        super();
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(terms, "terms");
        this.title = title;
        this.terms = terms;
    }

    @Override
    public final boolean equals(final Object anObject) {
        if (this != anObject) {
            if (anObject instanceof PillCollectionsCard) {
                PillCollectionsCard other = (PillCollectionsCard) anObject;
                // Equal only when both title and terms match; areEqual delegates to String.equals
                // and List.equals.
                if (Intrinsics.areEqual(this.title, other.title) && Intrinsics.areEqual(this.terms, other.terms)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: a title hash of 7 and a terms hash of 3 give 31*7+3 = 220. List hashing depends
        // on element order.
        return 31 * (this.title == null ? 0 : this.title.hashCode()) + (this.terms == null ? 0 : this.terms.hashCode());
    }

    @Override
    public final String toString() {
        return "PillCollectionsCardViewModel(title=" + this.title + ", terms=" + this.terms + ")";
    }
}
