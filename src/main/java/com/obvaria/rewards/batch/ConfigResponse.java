/*
 * Key/value string pair read from JSON by Gson and passed between Android components as a
 * Parcelable; writeToParcel and the Parcel constructor handle key and then value in the same
 * order, and null strings survive the round trip.
 */
package com.obvaria.rewards.batch;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ConfigResponse implements Parcelable {
    public static final Creator<ConfigResponse> CREATOR;
    @SerializedName(value = "key")
    public String key;
    @SerializedName(value = "value")
    public String value;

    static {
        // Used by Parcel.createTypedArrayList in VoucherBatchResponse to rebuild the configs list
        // element by element.
        CREATOR = new Creator<ConfigResponse>() {
            @Override
            public ConfigResponse createFromParcel(Parcel source) {
                return new ConfigResponse(source);
            }

            @Override
            public ConfigResponse[] newArray(int size) {
                return new ConfigResponse[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.key);
        dest.writeString(this.value);
    }

    /**
     * Public no-argument constructor lets Gson instantiate the class before setting its fields.
     */
    public ConfigResponse() {
    }

    protected ConfigResponse(Parcel in) {
        this.key = in.readString();
        this.value = in.readString();
    }
}
