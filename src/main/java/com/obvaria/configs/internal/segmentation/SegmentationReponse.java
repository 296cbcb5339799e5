/*
 * Holds the list of tags returned by the segments endpoint, read by Gson from the JSON key "data",
 * with value equality over that list.
 */
package com.obvaria.configs.internal.segmentation;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.List;


public final class SegmentationReponse {
    @SerializedName("data")
    public final List<String> tags;

    public SegmentationReponse(List<String> tags) {
        // Rejects a null list with an exception before the field is set.
        Intrinsics.checkNotNullParameter(tags, "tags");
        this.tags = tags;
    }


    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof SegmentationReponse) && Intrinsics.areEqual(this.tags, ((SegmentationReponse) obj).tags);
        }
        return true;
    }


    @Override
    public final int hashCode() {
        List<String> list = this.tags;
        // A null list hashes to 0, which matches equals, since equals treats two null lists as
        // equal.
        if (list != null) {
            return list.hashCode();
        }
        return 0;
    }


    @Override
    public final String toString() {
        return "SegmentationReponse(tags=" + this.tags + ")";
    }
}
