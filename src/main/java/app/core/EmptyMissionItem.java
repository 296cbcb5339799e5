/*
 * Singleton MissionItem with type code 0 and no mission data.
 */
package app.core;

public final class EmptyMissionItem extends MissionItem {
    public static final EmptyMissionItem INSTANCE = new EmptyMissionItem();

    private EmptyMissionItem() {
        super(0, (byte) 0);
    }
}
