/*
 * Holds the keyword strings that RecentSearchView.shuffleResults shows. Equality, hashing and text
 * form depend only on that list.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class RecentSearchViewModel {
    public final List<String> keywords;

    public RecentSearchViewModel(List<String> keywords) {
        // A null list is rejected here, so the keywords field is never null after construction.
        Intrinsics.checkParameterIsNotNull(keywords, "keywords");
        this.keywords = keywords;
    }

    @Override
    public final boolean equals(Object that) {
        if (this != that) {
            // Two models are equal when their lists are equal element by element, as List.equals
            // defines it.
            return that instanceof RecentSearchViewModel && Intrinsics.areEqual(this.keywords, ((RecentSearchViewModel) that).keywords);
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        List list = this.keywords;
        // Uses List.hashCode, so equal lists give equal hashes, in line with equals.
        return list != null ? list.hashCode() : 0;
    }

    @Override
    public final String toString() {
        return "RecentSearchViewModel(keywords=" + this.keywords + ")";
    }
}
