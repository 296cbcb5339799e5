/*
 * Records a tap on a tab as an immutable event named "Tab Clicked". It carries the tab group type
 * plus the position and name of both the tab being left and the tab tapped. All three strings are
 * required, and the two int positions are stored as given with no range check. equals, hashCode
 * and toString cover the five fields in constructor order.
 */
package com.obvaria.food.analytics.events;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class TabClickedEvent extends BaseEvent {
    @SerializedName("ClickedTabName")
    private final String clickedTabName;
    @SerializedName("ClickedTabPosition")
    private final int clickedTabPosition;
    @SerializedName("CurrentTabName")
    private final String currentTabName;
    @SerializedName("CurrentTabPosition")
    private final int currentTabPosition;
    @SerializedName("TabType")
    private final String tabType;

    public TabClickedEvent(String tabType, int currentTabPosition, String currentTabName, int clickedTabPosition, String clickedTabName) {
        super("Tab Clicked");
        Intrinsics.checkNotNullParameter(tabType, "tabType");
        Intrinsics.checkNotNullParameter(currentTabName, "currentTabName");
        Intrinsics.checkNotNullParameter(clickedTabName, "clickedTabName");
        this.tabType = tabType;
        this.currentTabPosition = currentTabPosition;
        this.currentTabName = currentTabName;
        this.clickedTabPosition = clickedTabPosition;
        this.clickedTabName = clickedTabName;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TabClickedEvent)) {
            return false;
        }
        TabClickedEvent tabClickedEvent = (TabClickedEvent)other;
        // Current and clicked values are compared separately, so swapping the two tabs produces an
        // unequal event. Positions use == and names use areEqual.
        return Intrinsics.areEqual(this.tabType, tabClickedEvent.tabType) && this.currentTabPosition == tabClickedEvent.currentTabPosition && Intrinsics.areEqual(this.currentTabName, tabClickedEvent.currentTabName) && this.clickedTabPosition == tabClickedEvent.clickedTabPosition && Intrinsics.areEqual(this.clickedTabName, tabClickedEvent.clickedTabName);
    }

    @Override
    public final int hashCode() {
        String tabType = this.tabType;
        // The fields fold as (((tabType*31 + currentTabPosition)*31 + currentTabName)*31 +
        // clickedTabPosition)*31 + clickedTabName. Positions add their raw int value, so
        // currentTabPosition 2 contributes 2*31^3 = 59582.
        int tabPart = (31 * (tabType != null ? tabType.hashCode() : 0) + this.currentTabPosition) * 31;
        String currentTabName = this.currentTabName;
        int namePart = 31 * (31 * (tabPart + (currentTabName != null ? currentTabName.hashCode() : 0)) + this.clickedTabPosition);
        String clickedTabName = this.clickedTabName;
        return namePart + (clickedTabName != null ? clickedTabName.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "TabClickedEvent(tabType=" + this.tabType + ", currentTabPosition=" + this.currentTabPosition + ", currentTabName=" + this.currentTabName + ", clickedTabPosition=" + this.clickedTabPosition + ", clickedTabName=" + this.clickedTabName + ")";
    }
}
