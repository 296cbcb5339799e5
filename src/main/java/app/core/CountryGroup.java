/*
 * Picker list entry that marks a group heading for countries. Two entries are equal exactly when
 * their names are equal.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.app.authui.profile.countrypicker.adapters.CountryViewType;

public final class CountryGroup implements CountryItem {

    public final boolean equals(Object other) {
        // Only the name takes part in equality, which keeps it consistent with hashCode.
        return this == other || ((other instanceof CountryGroup) && Intrinsics.areEqual(this.name, ((CountryGroup) other).name));
    }

    public final int hashCode() {
        return this.name != null ? this.name.hashCode() : 0;
    }

    public final String toString() {
        return "CountryGroup(name=" + this.name + ")";
    }

    @Override
    public final int getViewType() {
        // Reports the ordinal of the GROUP view type, so an adapter can choose the layout for
        // group rows.
        return CountryViewType.GROUP.ordinal();
    }

    public final String name;

    public CountryGroup(String name) {

        // A null name is rejected here, so hashCode's null branch never applies to objects built
        // by this constructor.
        Intrinsics.checkParameterIsNotNull(name, "name");
        this.name = name;
    }

}
