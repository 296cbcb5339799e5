/*
 * Gson and Parcelable model pairing one Step with the list of Rewards attached to it, under the
 * JSON keys step and rewards. In a Parcel the step is nested through its own Parcelable support,
 * followed by the rewards as a typed list. The Parcel constructor reads them back in that order,
 * using Step's class loader and Rewards.CREATOR. The no-argument constructor leaves both fields
 * null.
 */
package com.obvaria.journeycommon.model;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;


public final class StepReward implements Parcelable {
    public static final StepRewardCreator CREATOR
            = new StepRewardCreator((byte) 0);
    @SerializedName("rewards")
    public final List<Rewards> rewards;
    @SerializedName("step")
    public final Step step;

    private StepReward(Step step, List<Rewards> list) {
        this.step = step;
        this.rewards = list;
    }

    public StepReward(Parcel parcel) {
        // readParcelable needs Step's class loader to find Step's CREATOR. createTypedArrayList
        // builds each reward through Rewards.CREATOR and returns null if a null list was written.
        this((Step) parcel.readParcelable(Step.class.getClassLoader()), parcel.createTypedArrayList(Rewards.CREATOR));
    }

    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // writeParcelable records the step's class and passes the flags on to Step.writeToParcel.
        parcel.writeParcelable(this.step, i);
        parcel.writeTypedList(this.rewards);
    }

    public int describeContents() {
        return 0;
    }

    private StepReward(byte b) {
        this(null, null);
    }

    public StepReward() {
        this((byte) 0);
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof StepReward)) {
                return false;
            }
            StepReward stepReward = (StepReward) obj;
            if (!Intrinsics.areEqual(this.step, stepReward.step) || !Intrinsics.areEqual(this.rewards, stepReward.rewards)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Computes step*31 + rewards with nulls counting as 0, so the all-null default instance hashes
     * to 0.
     */
    public int hashCode() {
        Step step2 = this.step;
        int i = 0;
        int hashCode = (step2 == null ? 0 : step2.hashCode()) * 31;
        List<Rewards> list = this.rewards;
        if (list != null) {
            i = list.hashCode();
        }
        return hashCode + i;
    }

    public String toString() {
        return "StepReward(step=" + this.step + ", rewards=" + this.rewards + ")";
    }

    public static final class StepRewardCreator implements Parcelable.Creator<StepReward> {
        private StepRewardCreator() {
        }

        public StepRewardCreator(byte b) {
            this();
        }

        /**
         * Android calls this to rebuild the pair; it hands the Parcel to the Parcel constructor.
         */
        public StepReward createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            return new StepReward(parcel);
        }

        public StepReward[] newArray(int i) {
            return new StepReward[i];
        }
    }
}
