/*
 * Immutable value describing one filter section: its type, its choice models, whether any choice
 * is selected, and a title. Equality and hashing cover all four fields, which lets
 * SectionDiffCallback tell a changed section from an unchanged one. sectionId and sectionTitle are
 * package-private and read directly by other classes in this package.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.foodcomponent.common.FilterSectionType;

import java.util.List;

public final class FilterSection {
    /**
     * Stable identity of the section; SectionDiffCallback matches old and new sections by its id.
     */
    final FilterSectionType sectionId;
    public final List<ChoiceViewModel> choices;
    /**
     * Carried alongside choices rather than worked out from them, so callers must keep the two
     * consistent.
     */
    public final boolean hasSelectedChoices;
    final String sectionTitle;

    public final String getTitle() {
        return this.sectionTitle;
    }

    /**
     * Nulls for the type, list or title are rejected here, so later code can read these fields
     * without null checks.
     */
    public FilterSection(FilterSectionType sectionId, List<ChoiceViewModel> choices, boolean hasSelectedChoices, String sectionTitle) {
        Intrinsics.checkParameterIsNotNull(sectionId, "sectionId");
        Intrinsics.checkParameterIsNotNull(choices, "choices");
        Intrinsics.checkParameterIsNotNull(sectionTitle, "sectionTitle");
        this.sectionId = sectionId;
        this.choices = choices;
        this.hasSelectedChoices = hasSelectedChoices;
        this.sectionTitle = sectionTitle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof FilterSection)) {
                return false;
            }
            FilterSection filterSection = (FilterSection) obj;
            // Choices are compared with the list's own equals, so order and each ChoiceViewModel's
            // equality both matter.
            if (!(Intrinsics.areEqual(this.sectionId, filterSection.sectionId) && Intrinsics.areEqual(this.choices, filterSection.choices))) {
                return false;
            }
            boolean selected = this.hasSelectedChoices;
            if (!(selected == filterSection.hasSelectedChoices)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.sectionTitle, filterSection.sectionTitle)) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        FilterSectionType filterSectionType = this.sectionId;
        int i = 0;
        // Hash folds the fields in declaration order, multiplying by 31 at each step:
        // ((sectionId*31 + choices)*31 + flag)*31 + title, with the flag as 1 or 0.
        int sectionIdHash = (filterSectionType != null ? filterSectionType.hashCode() : 0) * 31;
        List<ChoiceViewModel> list = this.choices;
        int choicesHash = (sectionIdHash + (list != null ? list.hashCode() : 0)) * 31;
        boolean selected = this.hasSelectedChoices;
        if (selected) {
            selected = true;
        }
        int flagHash = (choicesHash + (selected ? 1 : 0)) * 31;
        String sectionTitle = this.sectionTitle;
        if (sectionTitle != null) {
            i = sectionTitle.hashCode();
        }
        return flagHash + i;
    }

    @Override
    public final String toString() {
        return "SectionViewModel(sectionId=" + this.sectionId + ", choices=" + this.choices + ", hasSelectedChoices=" + this.hasSelectedChoices + ", sectionTitle=" + this.sectionTitle + ")";
    }
}
