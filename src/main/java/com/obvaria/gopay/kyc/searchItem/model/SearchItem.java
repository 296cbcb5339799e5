/*
 * Holds one search entry: an integer type and a string value that must not be null. Gson maps both
 * final fields to JSON keys of the same name.
 */
package com.obvaria.gopay.kyc.searchItem.model;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;


public final class SearchItem {
    @SerializedName("type")
    public final int type;
    @SerializedName("value")
    public final String value;

    public SearchItem(int type, String value) {
        Intrinsics.checkParameterIsNotNull(value, "value");
        this.type = type;
        this.value = value;
    }
}
