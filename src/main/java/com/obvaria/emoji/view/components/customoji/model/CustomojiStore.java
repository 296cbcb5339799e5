/*
 * Holds a custom emoji's id and file name, which Gson reads and writes under the JSON keys "id"
 * and "fileName", and gives the class value semantics: two instances are equal when both fields
 * match, with null matching null, and hashCode combines the same two fields so equal objects hash
 * alike.
 */
package com.obvaria.emoji.view.components.customoji.model;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;


public final class CustomojiStore {
    @SerializedName("fileName")
    private String fileName;
    @SerializedName("id")
    private String id;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof CustomojiStore) {
            CustomojiStore customojiStore = (CustomojiStore) obj;
            if (Intrinsics.areEqual(id, customojiStore.id) && Intrinsics.areEqual(fileName, customojiStore.fileName)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String str = id;
        // A null field contributes 0, so id null and fileName "a" give 0 * 31 + "a".hashCode(),
        // which is 97.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = fileName;
        return hashCode + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "CustomojiStore(id=" + id + ", fileName=" + fileName + ")";
    }
}
