/*
 * Wraps the "data" list of bubble entries from a JSON response and finds one entry by its id.
 * Equality, hashing and the string form all delegate to the list.
 */
package com.obvaria.gopay.sdk.widget.v2.components.bubble;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.Iterator;
import java.util.List;


public final class PWBubbleDescriptionModelResponse {
    @SerializedName("data")
    private List<GoPayBubbleDataModel> data;

    /**
     * Scans the list in order and returns the first entry whose id matches ignoring case, or null
     * when none matches; for example, searching "abc" finds an entry with id "ABC". Throws if
     * bubbleMethodId is null. The data list must be non-null because iterator() is called on it
     * directly.
     */
    public final GoPayBubbleDataModel findBubbleByMethodId(String bubbleMethodId) {
        Intrinsics.checkNotNullParameter(bubbleMethodId, "bubbleMethodId");
        Iterator<GoPayBubbleDataModel> it = this.data.iterator();
        GoPayBubbleDataModel found = null;
        while (it.hasNext()) {
            GoPayBubbleDataModel next = it.next();
            String id = next.bubbleMethodId;
            // entries without an id never match
            if (id != null && id.equalsIgnoreCase(bubbleMethodId)) {
                found = next;
                break;
            }
        }
        return found;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PWBubbleDescriptionModelResponse) {
                if (Intrinsics.areEqual(this.data, ((PWBubbleDescriptionModelResponse) obj).data)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * A null list hashes to 0; otherwise the List contract's element-by-element hash is returned.
     */
    public final int hashCode() {
        List<GoPayBubbleDataModel> list = this.data;
        if (list != null) {
            return list.hashCode();
        }
        return 0;
    }

    public final String toString() {
        return "PWBubbleDescriptionModelResponse(data=" + this.data + ")";
    }
}
