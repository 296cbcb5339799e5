/*
 * Immutable value that describes one launcher entry: a string resource id for the title, a
 * drawable id for the icon, an action type, a highlight flag and nested pager items. Equality and
 * hashing cover all five fields, so two items built from the same data compare equal. The public
 * constructor applies a default mask and then delegates to the private one.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

import kotlin.collections.EmptyList;

public final class LauncherItem {
    final int title;
    final int icon;
    public final int actiontype; 
    final boolean highlight; 
    final List<GoPayLauncherPagerItem> pagerItems;

    private LauncherItem(int title, int icon, int action, boolean highlight, List<GoPayLauncherPagerItem> pagerItems) { 
        // Pager items must be non-null; an empty list stands for no pager content.
        Intrinsics.checkParameterIsNotNull(pagerItems, "pagerItems");
        this.title = title;
        this.icon = icon;
        this.actiontype = action;
        this.highlight = highlight;
        this.pagerItems = pagerItems;
    }

    // Bit 8 of the mask defaults highlight to false, bit 16 defaults pagerItems to an empty list.
    public LauncherItem(int title, int icon, int actiontype, boolean highlight, List pagerItems, int mask) {
        // Example: mask 24 sets both bits, so highlight becomes false and the list becomes empty
        // whatever arguments were passed; mask 0 keeps both arguments.
        this(title, icon, actiontype, (mask & 8) != 0 ? false : highlight, (mask & 16) != 0 ? EmptyList.INSTANCE : pagerItems);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof LauncherItem)) {
                return false;
            }

            LauncherItem launcherItem = (LauncherItem) obj;
            // Fields are compared in declaration order; pager lists are compared by value through
            // their equals.
            if (!(this.title == launcherItem.title) || !(this.icon == launcherItem.icon) || !(this.actiontype == launcherItem.actiontype) || !(this.highlight == launcherItem.highlight) || !Intrinsics.areEqual(this.pagerItems, launcherItem.pagerItems)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Combines fields with multiplier 31 in the same order that equals compares them, so equal
        // items always hash equal.
        return (((this.title * 31 + this.icon) * 31 + this.actiontype) * 31 + (this.highlight ? 1 : 0)) * 31 + (this.pagerItems != null ? this.pagerItems.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "LauncherItem(title=" + this.title + ", icon=" + this.icon + ", actiontype=" + this.actiontype + ", highlight=" + this.highlight + ", pagerItems=" + this.pagerItems + ")";
    }
}
