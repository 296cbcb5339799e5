/*
 * Base for chat message payloads. Each subclass passes a non-null type string, and version is
 * fixed at 1 for every instance.
 */
package com.obvaria.gopay.chat.model;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public class Payload {
    @SerializedName("type")
    public final String type;
    @SerializedName("version")
    private final int version;

    public Payload(String type) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.type = type;
        this.version = 1;
    }
}
