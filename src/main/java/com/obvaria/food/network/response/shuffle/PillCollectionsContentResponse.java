package com.obvaria.food.network.response.shuffle;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.core.ActivityLayout;
public final class PillCollectionsContentResponse implements ActivityLayout {
    public PillCollectionsContentResponse() {
        this((byte) 0);
    }

    @SerializedName(value = "title")
    public final String title;
    @SerializedName(value = "terms")
    public final List<String> terms;

    private PillCollectionsContentResponse(char unused) {
        this.title = null;
        this.terms = null;
    }

    private PillCollectionsContentResponse(byte unused) {
        this('\u0000');
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof PillCollectionsContentResponse) {
            PillCollectionsContentResponse pillCollectionsContentResponse = (PillCollectionsContentResponse) obj;
            return Intrinsics.areEqual(this.title, pillCollectionsContentResponse.title) && Intrinsics.areEqual(this.terms, pillCollectionsContentResponse.terms);
        }
        return false;
    }

    public final int hashCode() {
        String str = this.title;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        List<String> list = this.terms;
        if (list != null) {
            i = list.hashCode();
        }
        return hashCode + i;
    }

    public final String toString() {
        return "PillCollectionsContentResponse(title=" + this.title + ", terms=" + this.terms + ")";
    }
}
