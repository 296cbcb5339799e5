/*
 * Holds a friend's first and last name as parsed by Gson and turns them into a single display
 * name. The name can be built directly or copied from a PrimaryFriendAtMerchant, where missing
 * values become empty strings. Two Friend values are equal when both names match.
 */
package com.obvaria.food.viewmodels;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.food.network.response.PrimaryFriendAtMerchant;
import com.google.gson.annotations.SerializedName;

import app.core.StringUtils;

public final class Friend {
    @SerializedName("firstName")
    private final String firstName;
    @SerializedName("lastName")
    private final String lastName;

    public Friend(String firstName, String lastName) {
        this.firstName = firstName;
        this.lastName = lastName;
    }

    public Friend(PrimaryFriendAtMerchant primaryFriendAtMerchant) {
        // A null source, or a null name on it, becomes "". A source with firstName null and
        // lastName "B" therefore gives Friend("", "B").
        this(primaryFriendAtMerchant == null || primaryFriendAtMerchant.firstName == null ? "" : primaryFriendAtMerchant.firstName,
                primaryFriendAtMerchant == null || primaryFriendAtMerchant.lastName == null ? "" : primaryFriendAtMerchant.lastName);
    }

    /**
     * Returns the first name unless it is null or blank, and otherwise falls back to the last
     * name. A null last name yields "", so the result is never null. For example, ("  ", "B")
     * gives "B", while ("A", "B") gives "A".
     */
    public final String getDisplayName() {
        CharSequence displayName;
        CharSequence charSequence = this.firstName;
        if (charSequence != null && !StringUtils.isBlank(charSequence)) {
            displayName = this.firstName;
            if (displayName == null) {
                displayName = "";
            }
        } else {
            displayName = this.lastName;
            if (displayName == null) {
                displayName = "";
            }
        }
        // Both branches assign a String or "", so the cast cannot fail.
        return (String) displayName;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Friend) {
                Friend friend = (Friend) obj;
                if (Intrinsics.areEqual(this.firstName, friend.firstName) && Intrinsics.areEqual(this.lastName, friend.lastName)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        String firstName = this.firstName;
        int lastNameHash = 0;
        // The first name's hash times 31 plus the last name's hash, with null contributing 0,
        // which keeps it consistent with equals.
        int hashCode = (firstName != null ? firstName.hashCode() : 0) * 31;
        String lastName = this.lastName;
        if (lastName != null) {
            lastNameHash = lastName.hashCode();
        }
        return hashCode + lastNameHash;
    }

    public final String toString() {
        return "Friend(firstName=" + this.firstName + ", lastName=" + this.lastName + ")";
    }
}
