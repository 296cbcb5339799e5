/*
 * Holds one immutable user entry with a rank and points: initials, full name, rank, points,
 * country code, phone number, two flags and a row type. Equality, hashing and toString cover all
 * nine fields, so two entries with the same values are interchangeable in sets and diffs. The full
 * constructor stores the arguments as given, including nulls. The mask constructor swaps chosen
 * arguments for defaults, and the no-argument constructor uses it with every bit set.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class UserDataModelV2 {
    final String initials;
    final String fullName;
    public final Integer rank;
    final Long points;
    private final String countryCode;
    private final String phoneNumber;
    private final boolean isTopThree;
    final int rowType;
    private final boolean isInLeaderBoard;

    /**
     * Mask 511 sets every bit, so the result has initials, fullName, countryCode and phoneNumber
     * "", rank 0, points 0, rowType 101 and both flags false.
     */
    public UserDataModelV2() {
        this(null, null, null, null, null, null, 0, 511);
    }

    public UserDataModelV2(String initials, String fullName, Integer num, Long l, String countryCode, String phoneNumber, boolean isTopThree, int rowType, boolean isInLeaderBoard) {
        this.initials = initials;
        this.fullName = fullName;
        this.rank = num;
        this.points = l;
        this.countryCode = countryCode;
        this.phoneNumber = phoneNumber;
        this.isTopThree = isTopThree;
        this.rowType = rowType;
        this.isInLeaderBoard = isInLeaderBoard;
    }

    // Each set bit of the mask replaces the matching argument with its default value.
    public UserDataModelV2(String initials, String fullName, Integer num, Long l, String countryCode, String str4, int rowType, int mask) {
        // Bits: 1 initials, 2 fullName, 4 rank to 0, 8 points to 0, 16 countryCode, 32 the phone
        // argument, 128 rowType to 101. Both booleans are false whatever the mask. For example,
        // mask 6 keeps initials and fills fullName "" and rank 0.
        this((mask & 1) != 0 ? "" : initials, (mask & 2) != 0 ? "" : fullName, (mask & 4) != 0 ? Integer.valueOf(0) : num, (mask & 8) != 0 ? Long.valueOf(0L) : l, (mask & 16) != 0 ? "" : countryCode, (mask & 32) == 0 ? str4 : "", false, (mask & 128) != 0 ? 101 : rowType, false);
    }

    @Override
    public final int hashCode() {
        String initials = this.initials;
        int hashCode = initials != null ? initials.hashCode() : 0;
        String fullName = this.fullName;
        int hashCode2 = fullName != null ? fullName.hashCode() : 0;
        Integer num = this.rank;
        int hashCode3 = num != null ? num.hashCode() : 0;
        Long l = this.points;
        int hashCode4 = l != null ? l.hashCode() : 0;
        String countryCode = this.countryCode;
        int hashCode5 = countryCode != null ? countryCode.hashCode() : 0;
        String phoneNumber = this.phoneNumber;
        int hashCode6 = phoneNumber != null ? phoneNumber.hashCode() : 0;
        int i = this.isTopThree ? 1 : 0;
        int i2 = (((((((hashCode * 31 + hashCode2) * 31 + hashCode3) * 31 + hashCode4) * 31 + hashCode5) * 31 + hashCode6) * 31 + i) * 31 + this.rowType) * 31;
        return i2 + (this.isInLeaderBoard ? 1 : 0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof UserDataModelV2) {
            UserDataModelV2 userDataModelV2 = (UserDataModelV2) obj;
            // Intrinsics.areEqual treats two nulls as equal, so entries that both lack a rank or
            // points can still match.
            return Intrinsics.areEqual(this.initials, userDataModelV2.initials) && Intrinsics.areEqual(this.fullName, userDataModelV2.fullName) && Intrinsics.areEqual(this.rank, userDataModelV2.rank) && Intrinsics.areEqual(this.points, userDataModelV2.points) && Intrinsics.areEqual(this.countryCode, userDataModelV2.countryCode) && Intrinsics.areEqual(this.phoneNumber, userDataModelV2.phoneNumber) && this.isTopThree == userDataModelV2.isTopThree && this.rowType == userDataModelV2.rowType && this.isInLeaderBoard == userDataModelV2.isInLeaderBoard;
        }
        return false;
    }

    @Override
    public final String toString() {
        // Prints all nine fields, with nulls shown as the text null.
        return "UserDataModelV2(initials=" + this.initials + ", fullName=" + this.fullName + ", rank=" + this.rank + ", points=" + this.points + ", countryCode=" + this.countryCode + ", phoneNumber=" + this.phoneNumber + ", isTopThree=" + this.isTopThree + ", rowType=" + this.rowType + ", isInLeaderBoard=" + this.isInLeaderBoard + ")";
    }
}
