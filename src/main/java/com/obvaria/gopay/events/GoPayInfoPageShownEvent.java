/*
 * Event payload holding a page type and a source, serialized as Type and Source. The constructor
 * throws on a null for either one before it assigns any field, so a built instance always has both
 * values.
 */
package com.obvaria.gopay.events;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * @details This event is sent to track info page shown
 */
public final class GoPayInfoPageShownEvent {
    @SerializedName(value = "Type")
    private final String type;
    @SerializedName(value = "Source")
    private final String source;

    public GoPayInfoPageShownEvent(String type, String source) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        Intrinsics.checkParameterIsNotNull(source, "source");
        this.type = type;
        this.source = source;
    }
}
