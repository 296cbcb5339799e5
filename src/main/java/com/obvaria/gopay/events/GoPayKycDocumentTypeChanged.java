/*
 * Event payload for switching ID document type. It stores the current and the new document as
 * CurrentDocument and NewDocument. Both must be non-null, and the constructor does not compare
 * them, so equal values are kept as they are.
 */
package com.obvaria.gopay.events;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * @details This event is sent when Id proof type changed
 */
public final class GoPayKycDocumentTypeChanged {
    @SerializedName(value = "CurrentDocument")
    private final String currentDocument;
    @SerializedName(value = "NewDocument")
    private final String newDocument;

    public GoPayKycDocumentTypeChanged(String currentDocument, String newDocument) {
        Intrinsics.checkParameterIsNotNull(currentDocument, "currentDocument");
        Intrinsics.checkParameterIsNotNull(newDocument, "newDocument");
        this.currentDocument = currentDocument;
        this.newDocument = newDocument;
    }
}
