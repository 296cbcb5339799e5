/*
 * DiffUtil callback comparing an old and a new list of filter sections so a list adapter can
 * dispatch minimal updates. Two positions are the same item when their sectionId ids match, and
 * their contents are unchanged only when the whole FilterSection values are equal. Both lists are
 * kept by reference, so they must not change while DiffUtil is computing the diff.
 */
package app.core;

import android.support.v7.util.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SectionDiffCallback extends DiffUtil.Callback {
    private final List<FilterSection> oldSections;
    private final List<FilterSection> newSections;

    public SectionDiffCallback(List<FilterSection> oldSections, List<FilterSection> newSections) {
        Intrinsics.checkParameterIsNotNull(oldSections, "oldSections");
        Intrinsics.checkParameterIsNotNull(newSections, "newSections");
        this.oldSections = oldSections;
        this.newSections = newSections;
    }

    @Override
    public final int getOldListSize() {
        return this.oldSections.size();
    }

    @Override
    public final boolean areItemsTheSame(int oldPosition, int newPosition) {
        // Identity looks only at the id, so a section whose choices, selection flag or title
        // changed is still the same item and is reported as changed, not removed and re-added.
        if (this.oldSections.get(oldPosition).sectionId.getId() == this.newSections.get(newPosition).sectionId.getId()) {
            return true;
        }
        return false;
    }

    @Override
    public final int getNewListSize() {
        return this.newSections.size();
    }

    @Override
    public final boolean areContentsTheSame(int oldPosition, int newPosition) {
        // Relies on FilterSection.equals, which compares type, choices, selection flag and title.
        return Intrinsics.areEqual(this.oldSections.get(oldPosition), this.newSections.get(newPosition));
    }
}
