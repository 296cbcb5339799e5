/*
 * Immutable event payload with value semantics: equals, hashCode and toString all derive from
 * source and carousalNo, so equal events also hash alike.
 */
package com.obvaria.gopay.events;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class GPCarousalClickedEvent {

    @SerializedName("Source")
    private final String source;
    @SerializedName("CarousalNo")
    private final int carousalNo;

    private GPCarousalClickedEvent(String source, int carousalNo) {
        Intrinsics.checkNotNullParameter(source, "source");
        this.source = source;
        this.carousalNo = carousalNo;
    }

    /**
     * This is the only public constructor, and source is always the fixed default label, so
     * instances differ only by carousalNo.
     */
    public GPCarousalClickedEvent(int carousalNo) {
        this("GoPay More Menu", carousalNo);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof GPCarousalClickedEvent) && Intrinsics.areEqual(this.source, ((GPCarousalClickedEvent) obj).source) && this.carousalNo == ((GPCarousalClickedEvent) obj).carousalNo;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.source;
        // Standard 31-multiplier combine; for example, a source hash of 10 and carousalNo 3 give
        // 10*31+3 = 313.
        return ((str != null ? str.hashCode() : 0) * 31) + this.carousalNo;
    }

    @Override
    public final String toString() {
        return "GPCarousalClickedEvent(source=" + this.source + ", carousalNo=" + this.carousalNo + ")";
    }
}
