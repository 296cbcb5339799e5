/*
 * Gson and Parcelable model of one reward: a type, a label and a deep link, each mapped from a
 * snake_case JSON key. An instance can be built from the three strings, from a Parcel, or with no
 * arguments, which leaves all three fields null. Equality and hashing cover all three fields.
 */
package com.obvaria.journeycommon.model;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;


public final class Rewards implements Parcelable {
    public static final RewardsCreator CREATOR
            = new RewardsCreator((byte) 0);
    @SerializedName("reward_deep_link")
    public final String rewardDeepLink;
    @SerializedName("reward_label")
    public final String rewardLabel;
    @SerializedName("type")
    public final String type;

    public Rewards(String type, String rewardLabel, String rewardDeepLink) {
        this.type = type;
        this.rewardLabel = rewardLabel;
        this.rewardDeepLink = rewardDeepLink;
    }

    /**
     * Reads type, then label, then deep link, matching writeToParcel. This is not the order in
     * which the fields are declared.
     */
    public Rewards(Parcel parcel) {
        this(parcel.readString(), parcel.readString(), parcel.readString());
    }

    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeString(this.type);
        parcel.writeString(this.rewardLabel);
        parcel.writeString(this.rewardDeepLink);
    }

    public int describeContents() {
        return 0;
    }

    private Rewards(byte b) {
        this(null, null, null);
    }

    /**
     * Builds a reward with all three fields null through the private byte-taking constructor; Gson
     * calls a no-argument constructor like this when one exists.
     */
    public Rewards() {
        this((byte) 0);
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof Rewards)) {
                return false;
            }
            Rewards rewards = (Rewards) obj;
            if (!Intrinsics.areEqual(this.type, rewards.type) || !Intrinsics.areEqual(this.rewardLabel, rewards.rewardLabel) || !Intrinsics.areEqual(this.rewardDeepLink, rewards.rewardDeepLink)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Folds type, label and deep link with multiplier 31, null counting as 0. Example: type "a"
     * (hash 97) with the other two null gives (97*31 + 0)*31 + 0 = 93217.
     */
    public int hashCode() {
        String type = this.type;
        int i = 0;
        int hashCode = (type == null ? 0 : type.hashCode()) * 31;
        String rewardLabel = this.rewardLabel;
        int hashCode2 = (hashCode + (rewardLabel == null ? 0 : rewardLabel.hashCode())) * 31;
        String rewardDeepLink = this.rewardDeepLink;
        if (rewardDeepLink != null) {
            i = rewardDeepLink.hashCode();
        }
        return hashCode2 + i;
    }

    public String toString() {
        return "Rewards(type=" + this.type + ", rewardLabel=" + this.rewardLabel + ", rewardDeepLink=" + this.rewardDeepLink + ")";
    }

    public static final class RewardsCreator implements Parcelable.Creator<Rewards> {
        private RewardsCreator() {
        }

        public RewardsCreator(byte b) {
            this();
        }

        /**
         * Android calls this to rebuild a reward; it hands the Parcel to the Parcel constructor.
         */
        public Rewards createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            return new Rewards(parcel);
        }

        public Rewards[] newArray(int i) {
            return new Rewards[i];
        }
    }
}
