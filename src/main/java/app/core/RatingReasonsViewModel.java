/*
 * Holds the list of reason choices shown for a rating together with the set of currently selected
 * indices, and gives the pair value semantics through equals, hashCode and toString. The no-arg
 * and byte constructors both yield an empty list and an empty set.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.collections.EmptySet;

public final class RatingReasonsViewModel {
    private final Set<Integer> currSelectedIndices;
    public final List<ChoiceViewModel> reasons;

    public RatingReasonsViewModel(List<ChoiceViewModel> reasons, Set<Integer> currSelectedIndices) {
        Intrinsics.checkParameterIsNotNull(reasons, "reasons");
        Intrinsics.checkParameterIsNotNull(currSelectedIndices, "currSelectedIndices");
        this.reasons = reasons;
        this.currSelectedIndices = currSelectedIndices;
    }

    public RatingReasonsViewModel(byte b) {
        // Two default instances compare equal, and each hashes to 1 * 31 + 0 = 31, since an empty
        // list hashes to 1 and an empty set to 0.
        this(new ArrayList(), EmptySet.INSTANCE);
    }

    public RatingReasonsViewModel() {
        this((byte) 0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RatingReasonsViewModel) {
                RatingReasonsViewModel ratingReasonsViewModel = (RatingReasonsViewModel) obj;
                if (Intrinsics.areEqual(this.reasons, ratingReasonsViewModel.reasons)) {
                    if (Intrinsics.areEqual(this.currSelectedIndices, ratingReasonsViewModel.currSelectedIndices)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        List list = this.reasons;
        int hashCode = (list != null ? list.hashCode() : 0) * 31;
        Object obj = this.currSelectedIndices;
        return hashCode + (obj != null ? obj.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "RatingReasonsViewModel(reasons=" + this.reasons + ", currSelectedIndices=" + this.currSelectedIndices + ")";
    }
}
