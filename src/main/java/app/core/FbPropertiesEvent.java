/*
 * Holds a customer id, a followed-friends count and a last-event string as a value object, with
 * field-by-field equality, a matching hash and a readable string. Only those three come from the
 * caller. The constructor fixes fbConnected, totalFbFriend and totalFriendsFollowing, and nothing
 * in the class changes them.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class FbPropertiesEvent {
    public FbPropertiesEvent(String customerId, int totalFriendsFollowed, String lastEvent) {
        super();
        // Throws if customerId is null. lastEvent may be null, and equals, hashCode and toString
        // all handle that.
        Intrinsics.checkParameterIsNotNull(customerId, "customerId");
        this.customerId = customerId;
        this.fbConnected = true;
        this.totalFbFriend = -1;
        this.totalFriendsFollowed = totalFriendsFollowed;
        this.totalFriendsFollowing = -1;
        this.lastEvent = lastEvent;
    }

    public final String customerId;

    public final int totalFriendsFollowed;
    public final String lastEvent;

    private boolean fbConnected;
    private int totalFbFriend;
    private int totalFriendsFollowing;

    public boolean equals(Object other) {
        if (!(this == other)) {
            if (other instanceof FbPropertiesEvent) {
                FbPropertiesEvent that = (FbPropertiesEvent) other;
                if (!Intrinsics.areEqual(this.customerId, that.customerId) ||
                        this.fbConnected != that.fbConnected || this.totalFbFriend != that.totalFbFriend ||
                        this.totalFriendsFollowed != that.totalFriendsFollowed ||
                        this.totalFriendsFollowing != that.totalFriendsFollowing ||
                        !Intrinsics.areEqual(this.lastEvent, that.lastEvent)) {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }

    public int hashCode() {
        // Uses the constants 1 for fbConnected and -1 for totalFriendsFollowing in place of those
        // fields; this agrees with equals only because the constructor fixes them. The arithmetic
        // wraps on overflow. For customerId "a" (hash 97), totalFriendsFollowed 2 and a null
        // lastEvent, the steps give 3008, 93247, 2890659 and 89610428. The final multiply by 31
        // gives 2777923268, which wraps to -1517044028.
        int hash = ((((this.customerId != null ? this.customerId.hashCode() : 0) * 31 + 1) * 31 + this.totalFbFriend) * 31 + this.totalFriendsFollowed) * 31 - 1;

        return (this.lastEvent != null ? this.lastEvent.hashCode() : 0) + hash * 31  ;
    }

    public String toString() {
        return "FbPropertiesEvent(customerId=" + this.customerId + ", fbConnected=true" + ", totalFbFriend=-1" + ", totalFriendsFollowed=" + this.totalFriendsFollowed + ", totalFriendsFollowing=-1" + ", lastEvent=" + this.lastEvent + ")";
    }

}
