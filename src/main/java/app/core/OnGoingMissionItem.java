/*
 * Mission list entry of type 1 that wraps the whole list of ongoing journeys as a single item.
 * Equality and hashing delegate to the list, so two items are equal when their lists hold equal
 * journeys in the same order.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.journeycommon.model.Journey;

import java.util.List;

public final class OnGoingMissionItem extends MissionItem {
    private final List<Journey> onGoingMissionData;

    public OnGoingMissionItem(List<Journey> onGoingMissionData) {
        super(1, (byte) 0);
        Intrinsics.checkNotNullParameter(onGoingMissionData, "onGoingMissionData");
        this.onGoingMissionData = onGoingMissionData;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof OnGoingMissionItem) || !Intrinsics.areEqual(this.onGoingMissionData, ((OnGoingMissionItem) obj).onGoingMissionData)) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        List<Journey> list = this.onGoingMissionData;
        if (list != null) {
            // Hashes the same list that equals compares. Changing the list after the item is put
            // in a hash-based collection changes its hash.
            return list.hashCode();
        }
        return 0;
    }

    @Override
    public final String toString() {
        return "OnGoingMission(onGoingMissionData=" + this.onGoingMissionData + ")";
    }
}
