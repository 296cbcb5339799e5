/*
 * Value wrapper around a non-null list of DailyOperationalHoursViewModel children; equality, hash
 * code and text form all come from that list.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class WeeklyOperationalHoursViewModel {
    public final List<DailyOperationalHoursViewModel> children;

    public WeeklyOperationalHoursViewModel(List<DailyOperationalHoursViewModel> list) {
        Intrinsics.checkParameterIsNotNull(list, "children");
        this.children = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Equal when the other object is the same type and its children list equals this one.
            return (obj instanceof WeeklyOperationalHoursViewModel) && Intrinsics.areEqual(this.children, ((WeeklyOperationalHoursViewModel) obj).children);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        List<DailyOperationalHoursViewModel> list = this.children;
        if (list != null) {
            // Uses the list's own hash, so instances with equal lists get equal hashes, as equals
            // requires.
            return list.hashCode();
        }
        return 0;
    }

    @Override
    public final String toString() {
        return "WeeklyOperationalHoursViewModel(children=" + this.children + ")";
    }
}
