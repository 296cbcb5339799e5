/*
 * Immutable holder for the list of choices shown by a filter control, plus flags for whether any
 * choice is selected and whether more choices exist. Equality, hashing and text output cover all
 * three fields, and the list is kept as given.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class FilterControllerViewModel {
    public final List<ChoiceViewModel> choices;
    public final boolean hasMoreChoices;
    public final boolean hasSelectedChoices;

    public FilterControllerViewModel(final List<ChoiceViewModel> list, final boolean hasSelectedChoices, final boolean hasMoreChoices) {
        Intrinsics.checkParameterIsNotNull(list, "choices");

        this.choices = list;
        this.hasSelectedChoices = hasSelectedChoices;
        this.hasMoreChoices = hasMoreChoices;
    }

    /**
     * Equal when both are the same object, or when the lists are equal by List.equals and both
     * flags match; null or another type gives false.
     */
    public final boolean equals(Object obj) {
        boolean z;
        if (this != obj) {
            if (!(obj instanceof FilterControllerViewModel)) {
                z = false;
                return z;
            }
            FilterControllerViewModel filterControllerViewModel = (FilterControllerViewModel) obj;
            if (!(Intrinsics.areEqual(choices, filterControllerViewModel.choices) && hasSelectedChoices == filterControllerViewModel.hasSelectedChoices && hasMoreChoices == filterControllerViewModel.hasMoreChoices)) {
                z = false;
                return z;
            }
        }
        z = true;
        return z;
    }

    /**
     * The hash is (31 * hash(choices) + selected) * 31 + more, with each flag counted as 1 or 0.
     * For example, an empty list hashes to 1, so selected true and more false give (31 + 1) * 31 =
     * 992.
     */
    public final int hashCode() {
        int i = 0;
        List<ChoiceViewModel> list = this.choices;
        int i2 = 31 * (list != null ? list.hashCode() : 0);

        int z = hasSelectedChoices ? 1 : 0;
        if (z != 0) {
            z = 1;
        }
        // The selected flag is folded in before the last multiply, so swapping the two flags
        // changes the hash.
        i2 = 31 * (i2 + z);

        z = hasMoreChoices ? 1 : 0;
        if (z == 0) {
            i = z;
        } else {
            i = 1;
        }
        return i2 + i;
    }

    public final String toString() {
        return "FilterControllerViewModel(choices=" + choices + ", hasSelectedChoices=" + hasSelectedChoices + ", hasMoreChoices=" + hasMoreChoices + ")";
    }
}
