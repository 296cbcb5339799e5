package com.obvaria.gofinance.sdk.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * The user's PayLater plan: its name and the fee charged for it.
 */
public final class Plan implements Parcelable {

    @SerializedName("name")
    public final String name;

    @SerializedName("fees_amount")
    public final String feesAmount;

    @SerializedName("fees_is_waived")
    public final boolean feesIsWaived;

    public Plan(String name, String feesAmount, boolean feesIsWaived) {
        this.name = name;
        this.feesAmount = feesAmount;
        this.feesIsWaived = feesIsWaived;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(name);
        parcel.writeString(feesAmount);
        parcel.writeInt(feesIsWaived ? 1 : 0);
    }

    public static final Creator<Plan> CREATOR = new Creator<Plan>() {
        @Override
        public Plan createFromParcel(Parcel parcel) {
            return new Plan(parcel.readString(), parcel.readString(), parcel.readInt() != 0);
        }

        @Override
        public Plan[] newArray(int size) {
            return new Plan[size];
        }
    };
}
