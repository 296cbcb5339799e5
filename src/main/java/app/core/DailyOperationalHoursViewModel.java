/*
 * Immutable row describing one day's opening hours: a day number, force-closed and 24-hour flags,
 * a non-null hours string and a highlight flag. Equality compares all five fields, and the hash
 * folds them in the same order, with each boolean counted as 1 or 0.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class DailyOperationalHoursViewModel {
    public final int dayOfWeek;
    public final boolean hasBeenForceClosed;
    public final String hours;
    public final boolean isOpen24Hours;
    public final boolean shouldHighlight;

    public DailyOperationalHoursViewModel(int dayOfWeek, boolean hasBeenForceClosed, boolean isOpen24Hours, String hours, boolean shouldHighlight) {
        Intrinsics.checkNotNullParameter(hours, "hours");
        this.dayOfWeek = dayOfWeek;
        this.hasBeenForceClosed = hasBeenForceClosed;
        this.isOpen24Hours = isOpen24Hours;
        this.hours = hours;
        this.shouldHighlight = shouldHighlight;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if ((obj instanceof DailyOperationalHoursViewModel) && this.dayOfWeek == ((DailyOperationalHoursViewModel) obj).dayOfWeek && this.hasBeenForceClosed == ((DailyOperationalHoursViewModel) obj).hasBeenForceClosed && this.isOpen24Hours == ((DailyOperationalHoursViewModel) obj).isOpen24Hours && Intrinsics.areEqual(this.hours, ((DailyOperationalHoursViewModel) obj).hours) && this.shouldHighlight == ((DailyOperationalHoursViewModel) obj).shouldHighlight) {
                return true;
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Example with dayOfWeek 2, not force-closed, open 24 hours, an hours hash of 0 and
        // highlighted: i = (62+0)*31 = 1922, i2 = (1922+1)*31 = 59613, then 59613*31 = 1848003,
        // plus 1 gives 1848004.
        int i = ((this.dayOfWeek * 31) + (this.hasBeenForceClosed ? 1 : 0)) * 31;
        int i2 = (i + (this.isOpen24Hours ? 1 : 0)) * 31;
        String hours = this.hours;
        int hashCode = (i2 + (hours != null ? hours.hashCode() : 0)) * 31;
        return hashCode + (this.shouldHighlight ? 1 : 0);
    }

    public final String toString() {
        return "DailyOperationalHoursViewModel(dayOfWeek=" + this.dayOfWeek + ", hasBeenForceClosed=" + this.hasBeenForceClosed + ", isOpen24Hours=" + this.isOpen24Hours + ", hours=" + this.hours + ", shouldHighlight=" + this.shouldHighlight + ')';
    }
}
