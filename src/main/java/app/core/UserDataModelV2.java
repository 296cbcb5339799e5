package app.core;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value object for one leaderboard row; equality, hashing and text form cover all nine fields.
 */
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
     * Mask 511 sets all nine bits, so every field gets its default: empty strings, rank 0, points
     * 0 and row type 101.
     */
    public UserDataModelV2() {
        this(null, null, null, null, null, null, 0, 511);
    }

    public UserDataModelV2(String str, String str2, Integer num, Long l, String str3, String str4, boolean z, int i, boolean z2) {
        this.initials = str;
        this.fullName = str2;
        this.rank = num;
        this.points = l;
        this.countryCode = str3;
        this.phoneNumber = str4;
        this.isTopThree = z;
        this.rowType = i;
        this.isInLeaderBoard = z2;
    }

    // Each set bit of the mask replaces the matching argument with its default value.
    public UserDataModelV2(String str, String str2, Integer num, Long l, String str3, String str4, int i, int i2) {
        // Bits: 1 initials, 2 fullName, 4 rank, 8 points, 16 countryCode, 32 phoneNumber, 128
        // rowType (default 101). Both flags are always false here.
        this((i2 & 1) != 0 ? "" : str, (i2 & 2) != 0 ? "" : str2, (i2 & 4) != 0 ? Integer.valueOf(0) : num, (i2 & 8) != 0 ? Long.valueOf(0L) : l, (i2 & 16) != 0 ? "" : str3, (i2 & 32) == 0 ? str4 : "", false, (i2 & 128) != 0 ? 101 : i, false);
    }

    @Override
    public final int hashCode() {
        String str = this.initials;
        int hashCode = str != null ? str.hashCode() : 0;
        String str2 = this.fullName;
        int hashCode2 = str2 != null ? str2.hashCode() : 0;
        Integer num = this.rank;
        int hashCode3 = num != null ? num.hashCode() : 0;
        Long l = this.points;
        int hashCode4 = l != null ? l.hashCode() : 0;
        String str3 = this.countryCode;
        int hashCode5 = str3 != null ? str3.hashCode() : 0;
        String str4 = this.phoneNumber;
        int hashCode6 = str4 != null ? str4.hashCode() : 0;
        int i = this.isTopThree ? 1 : 0;
        // Standard 31-multiplier combination; null fields and false flags count as 0, true as 1.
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
            return Intrinsics.areEqual(this.initials, userDataModelV2.initials) && Intrinsics.areEqual(this.fullName, userDataModelV2.fullName) && Intrinsics.areEqual(this.rank, userDataModelV2.rank) && Intrinsics.areEqual(this.points, userDataModelV2.points) && Intrinsics.areEqual(this.countryCode, userDataModelV2.countryCode) && Intrinsics.areEqual(this.phoneNumber, userDataModelV2.phoneNumber) && this.isTopThree == userDataModelV2.isTopThree && this.rowType == userDataModelV2.rowType && this.isInLeaderBoard == userDataModelV2.isInLeaderBoard;
        }
        return false;
    }

    @Override
    public final String toString() {
        // The text form includes the phone number and full name.
        return "UserDataModelV2(initials=" + this.initials + ", fullName=" + this.fullName + ", rank=" + this.rank + ", points=" + this.points + ", countryCode=" + this.countryCode + ", phoneNumber=" + this.phoneNumber + ", isTopThree=" + this.isTopThree + ", rowType=" + this.rowType + ", isInLeaderBoard=" + this.isInLeaderBoard + ")";
    }
}
