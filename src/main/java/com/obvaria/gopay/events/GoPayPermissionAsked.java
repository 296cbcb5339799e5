package com.obvaria.gopay.events;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * @details This event is sent to track if Permission asked by the app
 */
public final class GoPayPermissionAsked {
    @SerializedName(value = "PermissionFor")
    private final String permissionFor;
    @SerializedName(value = "PermissionGranted")
    private final boolean permissionGranted;

    /**
     * Throws if permissionFor is null; PermissionGranted is always serialized, even when false.
     */
    public GoPayPermissionAsked(String permissionFor, boolean permissionGranted) {
        Intrinsics.checkParameterIsNotNull(permissionFor, "permissionFor");
        this.permissionFor = permissionFor;
        this.permissionGranted = permissionGranted;
    }
}
