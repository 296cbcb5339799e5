/*
 * Carries the "Invite Friend" analytics event with one non-null share option string, serialized
 * under the key ShareOption. Equality, hashing and the text form depend on that string alone.
 */
package com.obvaria.food.analytics.events;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class InviteFriendEvent extends BaseEvent {
    @SerializedName("ShareOption")
    private final String shareOption;

    public InviteFriendEvent(String shareOption) {
        super("Invite Friend");
        Intrinsics.checkParameterIsNotNull(shareOption, "shareOption");
        this.shareOption = shareOption;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof InviteFriendEvent) && Intrinsics.areEqual(this.shareOption, ((InviteFriendEvent) obj).shareOption);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String shareOption = this.shareOption;
        // The hash is the string's own hash, so a share option of "a" gives 97. The null branch
        // maps to 0.
        return shareOption != null ? shareOption.hashCode() : 0;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("InviteFriendEvent(shareOption=");
        sb.append(this.shareOption);
        sb.append(")");
        return sb.toString();
    }
}
