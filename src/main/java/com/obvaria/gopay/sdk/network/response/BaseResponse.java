/*
 * Carries the success flag and error list shared by JSON responses, and lets them travel between
 * Android components as a Parcelable. writeToParcel stores success and then errorList, and the
 * Parcel constructor, reached through CREATOR, reads them back in that same order.
 */
package com.obvaria.gopay.sdk.network.response;

import com.obvaria.gopay.sdk.widget.network.response.GoPayErrorResponse;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public class BaseResponse implements Parcelable {

    @SerializedName("success")
    public boolean success;

    @SerializedName("errors")
    public ArrayList<GoPayErrorResponse> errorList;

    @Override
    public int describeContents() {
        return 0;
    }

    public BaseResponse() {
    }

    public BaseResponse(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // readValue returns an Object that may be null, and comparing it with Boolean.TRUE turns
        // anything but a stored true into false.
        success = Boolean.TRUE.equals(parcel.readValue(Boolean.class.getClassLoader()));
        errorList = parcel.readArrayList(GoPayErrorResponse.class.getClassLoader());
    }

    public static final Creator<BaseResponse> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel source) {
            Intrinsics.checkNotNullParameter(source, "source");
            return new BaseResponse(source);
        }

        @Override
        public Object[] newArray(int size) {
            return new BaseResponse[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeValue(Boolean.valueOf(success));
        // The list must stay after the flag because the Parcel constructor reads it second.
        // Reordering only one side breaks unparcelling.
        parcel.writeList(errorList);
    }
}
