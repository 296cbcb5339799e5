/*
 * Immutable snapshot that pairs a ProfileDetailsInformation with the profile timestamp it was read
 * at. Both fields are private, so callers can only compare, hash or print it. Equality defers to
 * the details object's own equals, so two snapshots match only when their timestamps are identical
 * and their details compare equal.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class LastKnownProfileDetails extends CachedValue {
    private final ProfileDetailsInformation profileDetailsInformationModel;
    private final long timeStamp;

    @Override
    public final int hashCode() {
        long timeStamp = this.timeStamp;
        ProfileDetailsInformation profileDetailsInformation = this.profileDetailsInformationModel;
        // The folded timestamp times 31, plus the details hash. With timestamp 3 the time term is
        // 93.
        return (((int) (timeStamp ^ (timeStamp >>> 32))) * 31) + (profileDetailsInformation != null ? profileDetailsInformation.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof LastKnownProfileDetails)) {
                return false;
            }
            LastKnownProfileDetails lastKnownProfileDetails = (LastKnownProfileDetails) obj;
            if (this.timeStamp != lastKnownProfileDetails.timeStamp
                    || !Intrinsics.areEqual(this.profileDetailsInformationModel, lastKnownProfileDetails.profileDetailsInformationModel)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final String toString() {
        return "GoPayLastKnownProfileDetailsInformation(timeStamp=" + this.timeStamp + ", profileDetailsInformationModel=" + this.profileDetailsInformationModel + ")";
    }

    public LastKnownProfileDetails(long timeStamp, ProfileDetailsInformation profileDetailsInformation) {
        // A null details object is rejected, so objects built here never take hashCode's null
        // branch.
        Intrinsics.checkParameterIsNotNull(profileDetailsInformation, "profileDetailsInformationModel");
        this.timeStamp = timeStamp;
        this.profileDetailsInformationModel = profileDetailsInformation;
    }
}
