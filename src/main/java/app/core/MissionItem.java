/*
 * Base of the list item types, each tagged with a missionType code fixed at construction: 0 empty,
 * 1 ongoing, 2 new.
 */
package app.core;

public abstract class MissionItem {
    final int missionType;

    private MissionItem(int missionType) {
        this.missionType = missionType;
    }

    public MissionItem(int i, byte b) {
        this(i);
    }
}
