/*
 * Gson and Parcelable model of one journey step, each field under a snake_case JSON key. A step
 * holds heading, description and call-to-action texts, reward details, its completion flag and
 * date, an id, a required type, a list of service types and a display name. The field-by-field
 * constructor is private and rejects a null stepType; other code can still build a step from a
 * Parcel through the public Parcel constructor or StepCreator. The Parcel layout is a fixed
 * sequence of strings, one byte for each of the three booleans, and a string list. equals and
 * hashCode cover all fifteen fields.
 */
package com.obvaria.journeycommon.model;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;


public final class Step implements Parcelable {
    public static final StepCreator CREATOR
            = new StepCreator((byte) 0);
    @SerializedName("completed_date")
    public final String completedDate;
    @SerializedName("cta_deep_link")
    public final String ctaDeepLink;
    @SerializedName("cta_label")
    public final String ctaLabel;
    @SerializedName("description")
    public final String description;
    @SerializedName("has_reward")
    public final boolean hasReward;
    @SerializedName("has_reward_deep_link")
    public final boolean hasRewardDeepLink;
    @SerializedName("heading")
    public final String heading;
    @SerializedName("reward_type")
    public final String rewardType;
    @SerializedName("reward_deep_link")
    public final String rewardDeepLink;
    @SerializedName("reward_label")
    public final String rewardLabel;
    @SerializedName("step_completed")
    public final boolean stepCompleted;
    /**
     * Private, so inside this class only equals, hashCode, toString and the Parcel code read it.
     */
    @SerializedName("step_id")
    private final String stepId;
    @SerializedName("step_type")
    public final String stepType;
    @SerializedName("service_types")
    public final List<String> serviceTypes;
    @SerializedName("display_service_name")
    private final String displayServiceName;

    /**
     * Throws if stepType is null; this is the only check, and every other field may be null or
     * empty.
     */
    private Step(String completedDate, String ctaDeepLink, String ctaLabel, String description, boolean hasReward, boolean hasRewardDeepLink, String heading, String rewardType, String rewardDeepLink, String rewardLabel, boolean stepCompleted, String stepId, String stepType, List<String> list, String displayServiceName) {
        Intrinsics.checkParameterIsNotNull(stepType, "stepType");
        this.completedDate = completedDate;
        this.ctaDeepLink = ctaDeepLink;
        this.ctaLabel = ctaLabel;
        this.description = description;
        this.hasReward = hasReward;
        this.hasRewardDeepLink = hasRewardDeepLink;
        this.heading = heading;
        this.rewardType = rewardType;
        this.rewardDeepLink = rewardDeepLink;
        this.rewardLabel = rewardLabel;
        this.stepCompleted = stepCompleted;
        this.stepId = stepId;
        this.stepType = stepType;
        this.serviceTypes = list;
        this.displayServiceName = displayServiceName;
    }

    /**
     * Java evaluates these arguments left to right, so each read takes the next value in
     * writeToParcel's order. Each of the three booleans comes back true for any nonzero byte.
     */
    public Step(Parcel parcel) {
        this(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readByte() != 0, parcel.readByte() != 0,
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readByte() != 0, parcel.readString(), parcel.readString(),
                parcel.createStringArrayList(), parcel.readString());
    }

    /**
     * This order is the wire format: four strings, hasReward and hasRewardDeepLink as bytes 1 or
     * 0, four more strings, stepCompleted as a byte, stepId, stepType, the serviceTypes list, then
     * displayServiceName. Any change here must be made in the Parcel constructor too.
     */
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeString(this.completedDate);
        parcel.writeString(this.ctaDeepLink);
        parcel.writeString(this.ctaLabel);
        parcel.writeString(this.description);
        parcel.writeByte(this.hasReward ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.hasRewardDeepLink ? (byte) 1 : (byte) 0);
        parcel.writeString(this.heading);
        parcel.writeString(this.rewardType);
        parcel.writeString(this.rewardDeepLink);
        parcel.writeString(this.rewardLabel);
        parcel.writeByte(this.stepCompleted ? (byte) 1 : (byte) 0);
        parcel.writeString(this.stepId);
        parcel.writeString(this.stepType);
        // Written as a string list so the reader can rebuild it with createStringArrayList, which
        // gives back an ArrayList whatever list type was written.
        parcel.writeStringList(this.serviceTypes);
        parcel.writeString(this.displayServiceName);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Compares booleans by value and the other fields with null-safe equality, so two steps are
     * equal only when all fifteen fields match, including the private id and display name.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof Step)) {
                return false;
            }
            Step step = (Step) obj;
            if (!Intrinsics.areEqual(this.completedDate, step.completedDate) || !Intrinsics.areEqual(this.ctaDeepLink, step.ctaDeepLink) || !Intrinsics.areEqual(this.ctaLabel, step.ctaLabel) || !Intrinsics.areEqual(this.description, step.description) || this.hasReward != step.hasReward || this.hasRewardDeepLink != step.hasRewardDeepLink || !Intrinsics.areEqual(this.heading, step.heading) || !Intrinsics.areEqual(this.rewardType, step.rewardType) || !Intrinsics.areEqual(this.rewardDeepLink, step.rewardDeepLink) || !Intrinsics.areEqual(this.rewardLabel, step.rewardLabel) || this.stepCompleted != step.stepCompleted || !Intrinsics.areEqual(this.stepId, step.stepId) || !Intrinsics.areEqual(this.stepType, step.stepType) || !Intrinsics.areEqual(this.serviceTypes, step.serviceTypes) || !Intrinsics.areEqual(this.displayServiceName, step.displayServiceName)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Folds the fields in declaration order with multiplier 31, null as 0 and each boolean as 1 or
     * 0; int overflow wraps around. A field's part is multiplied by 31 once for each field after
     * it. For example, stepCompleted being true adds 1*31^4 = 923521, because four fields follow
     * it.
     */
    public int hashCode() {
        String completedDate = this.completedDate;
        int i = 0;
        int hashCode = (completedDate == null ? 0 : completedDate.hashCode()) * 31;
        String ctaDeepLink = this.ctaDeepLink;
        int hashCode2 = (hashCode + (ctaDeepLink == null ? 0 : ctaDeepLink.hashCode())) * 31;
        String ctaLabel = this.ctaLabel;
        int hashCode3 = (hashCode2 + (ctaLabel == null ? 0 : ctaLabel.hashCode())) * 31;
        String description = this.description;
        int hashCode4 = (hashCode3 + (description == null ? 0 : description.hashCode())) * 31;
        int hashThroughHasReward = (hashCode4 + (this.hasReward ? 1 : 0)) * 31;
        int hashThroughHasRewardDeepLink = (hashThroughHasReward + (this.hasRewardDeepLink ? 1 : 0)) * 31;
        String heading = this.heading;
        int hashCode5 = (hashThroughHasRewardDeepLink + (heading == null ? 0 : heading.hashCode())) * 31;
        String rewardType = this.rewardType;
        int hashCode6 = (hashCode5 + (rewardType == null ? 0 : rewardType.hashCode())) * 31;
        String rewardDeepLink = this.rewardDeepLink;
        int hashCode7 = (hashCode6 + (rewardDeepLink == null ? 0 : rewardDeepLink.hashCode())) * 31;
        String rewardLabel = this.rewardLabel;
        int hashCode8 = (hashCode7 + (rewardLabel == null ? 0 : rewardLabel.hashCode())) * 31;
        int hashThroughStepCompleted = (hashCode8 + (this.stepCompleted ? 1 : 0)) * 31;
        String stepId = this.stepId;
        int hashCode9 = (hashThroughStepCompleted + (stepId == null ? 0 : stepId.hashCode())) * 31;
        String stepType = this.stepType;
        int hashCode10 = (hashCode9 + (stepType == null ? 0 : stepType.hashCode())) * 31;
        List<String> list = this.serviceTypes;
        int hashCode11 = (hashCode10 + (list == null ? 0 : list.hashCode())) * 31;
        String displayServiceName = this.displayServiceName;
        if (displayServiceName != null) {
            i = displayServiceName.hashCode();
        }
        return hashCode11 + i;
    }

    public String toString() {
        return "Step(completedDate=" + this.completedDate + ", ctaDeepLink=" + this.ctaDeepLink + ", ctaLabel=" + this.ctaLabel + ", description=" + this.description + ", hasReward=" + this.hasReward + ", hasRewardDeepLink=" + this.hasRewardDeepLink + ", heading=" + this.heading + ", rewardType=" + this.rewardType + ", rewardDeepLink=" + this.rewardDeepLink + ", rewardLabel=" + this.rewardLabel + ", stepCompleted=" + this.stepCompleted + ", stepId=" + this.stepId + ", stepType=" + this.stepType + ", serviceTypes=" + this.serviceTypes + ", displayServiceName=" + this.displayServiceName + ")";
    }

    public static final class StepCreator implements Parcelable.Creator<Step> {
        private StepCreator() {
        }

        public StepCreator(byte b) {
            this();
        }

        /**
         * Android calls this to rebuild a step; it hands the Parcel to the Parcel constructor.
         */
        public Step createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            return new Step(parcel);
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        public Step[] newArray(int i) {
            return new Step[i];
        }
    }
}
