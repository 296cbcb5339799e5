/*
 * Gson-mapped index of sticker pack ids, compared by value over that list.
 */
package com.obvaria.emoji.network.model.response;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.List;


public final class StickerPackListModel {

    @SerializedName("stickerPackIds")
    private List<String> stickerPackIds;

    @Override
    public final String toString() {
        return "StickerPackListModel(stickerPackIds=" + stickerPackIds + ")";
    }

    @Override
    public final boolean equals(Object other) {
        return this == other ||
                other instanceof StickerPackListModel && Intrinsics.areEqual(stickerPackIds, ((StickerPackListModel) other).stickerPackIds);
    }

    /**
     * Delegates to the list's hash. A null list gives 0 and an empty list gives 1, and the two are
     * not equal.
     */
    @Override
    public final int hashCode() {
        List<String> list = stickerPackIds;
        return list != null ? list.hashCode() : 0;
    }
}
