/*
 * Shared response envelope with a success flag and an errors list that starts as Kotlin's empty
 * list rather than null.
 */
package com.obvaria.linkedapps.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.collections.EmptyList;

public abstract class LinkedAppsBaseResponse {
    @SerializedName("errors")
    private final List<ErrorBaseResponse> errors = EmptyList.INSTANCE;
    @SerializedName("success")
    private boolean success;
}
