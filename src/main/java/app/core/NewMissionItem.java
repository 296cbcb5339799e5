/*
 * Mission list entry of type 2 that holds one new journey plus its index within the new-missions
 * list. equals, hashCode and toString are value-based over both fields, so two items for the same
 * journey at different indexes are unequal.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.journeycommon.model.Journey;

public final class NewMissionItem extends MissionItem {
    final Journey newMissionData;
    final int positionInNewMissions;

    public NewMissionItem(Journey newMissionData, int positionInNewMissions) {
        super(2, (byte) 0);
        Intrinsics.checkNotNullParameter(newMissionData, "newMissionData");
        this.newMissionData = newMissionData;
        this.positionInNewMissions = positionInNewMissions;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof NewMissionItem)) {
                return false;
            }
            NewMissionItem newMissionItem = (NewMissionItem) obj;
            // Journeys are compared with Intrinsics.areEqual, which calls Journey.equals and
            // treats two nulls as equal.
            if (!Intrinsics.areEqual(this.newMissionData, newMissionItem.newMissionData) || this.positionInNewMissions != newMissionItem.positionInNewMissions) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Journey journey = this.newMissionData;
        // Example: a journey hashing to 10 at index 2 gives 10 * 31 + 2 = 312.
        return ((journey != null ? journey.hashCode() : 0) * 31) + this.positionInNewMissions;
    }

    @Override
    public final String toString() {
        return "NewMission(newMissionData=" + this.newMissionData + ", positionInNewMissions=" + this.positionInNewMissions + ")";
    }
}
