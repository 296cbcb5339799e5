/*
 * Gson model for a "linked_services" list. equals, hashCode and toString all depend on that one
 * list, and a null list hashes to 0.
 */
package com.obvaria.linkedapps.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class Data {
    @SerializedName("linked_services")
    private final List<LinkedServicesItem> linkedServices = null;

    private Data(char c) {
    }

    private Data(byte b) {
        this('\0');
    }

    /**
     * Goes through the byte and char constructors, which do nothing, so linkedServices keeps its
     * null initializer.
     */
    public Data() {
        this((byte) 0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Data) {
                if (Intrinsics.areEqual(this.linkedServices, ((Data) obj).linkedServices)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        List<LinkedServicesItem> list = this.linkedServices;
        return list != null ? list.hashCode() : 0;
    }

    @Override
    public final String toString() {
        return "Data(linkedServices=" + this.linkedServices + ")";
    }
}
