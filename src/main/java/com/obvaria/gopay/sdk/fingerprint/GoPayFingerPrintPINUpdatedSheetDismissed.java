/*
 * Immutable Gson payload holding one action string under the JSON key "ActionTaken"; the Kotlin
 * null check in the constructor fails fast on null.
 */
package com.obvaria.gopay.sdk.fingerprint;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class GoPayFingerPrintPINUpdatedSheetDismissed {
    @SerializedName("ActionTaken") private final String actionTaken;
    
    public GoPayFingerPrintPINUpdatedSheetDismissed(String actionTaken) {
        Intrinsics.checkParameterIsNotNull(actionTaken, "actionTaken");
        this.actionTaken = actionTaken;
    }
}
