package app.core;

import java.util.List;

public final class WeeklyOperationalHoursViewModel {
    public final List<DailyOperationalHoursViewModel> children;

    public WeeklyOperationalHoursViewModel(List<DailyOperationalHoursViewModel> list) {
        OS.ˋ(list, "children");
        this.children = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof WeeklyOperationalHoursViewModel) && OS.ˎ(this.children, ((WeeklyOperationalHoursViewModel) obj).children);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        List<DailyOperationalHoursViewModel> list = this.children;
        if (list != null) {
            return list.hashCode();
        }
        return 0;
    }

    @Override
    public final String toString() {
        return "WeeklyOperationalHoursViewModel(children=" + this.children + ")";
    }
}
