/*
 * Immutable Gson payload with a source and an action under "Source" and "ActionTaken"; a null in
 * either argument fails the constructor before any field is set.
 */
package com.obvaria.gopay.sdk.fingerprint;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class GoPayPlaceFingerDialogDismissed {
    @SerializedName("Source") private final String source;
    @SerializedName("ActionTaken") private final String actionTaken;

    public GoPayPlaceFingerDialogDismissed(String source, String actionTaken) {
        Intrinsics.checkParameterIsNotNull(source, "source");
        Intrinsics.checkParameterIsNotNull(actionTaken, "actionTaken");
        this.source = source;
        this.actionTaken = actionTaken;
    }
}
