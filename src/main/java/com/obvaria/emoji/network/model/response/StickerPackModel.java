/*
 * Gson-mapped sticker pack with an id, icon, name and its stickers, compared by value over those
 * four fields.
 */
package com.obvaria.emoji.network.model.response;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.List;


public final class StickerPackModel {

    @SerializedName("id")
    private String id;

    @SerializedName("icon")
    private String icon;

    @SerializedName("name")
    private String name;

    @SerializedName("stickers")
    private List<Sticker> stickers;

    @Override
    public final String toString() {
        // isPresentInLocal is printed as the constant false. No field backs it, so it never
        // varies.
        return "StickerPackModel(id=" + id + ", icon=" + icon + ", name=" + name + ", stickers=" + stickers + ", isPresentInLocal=" + false + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj ||
                obj instanceof StickerPackModel && Intrinsics.areEqual(id, ((StickerPackModel) obj).id) && Intrinsics.areEqual(icon, ((StickerPackModel) obj).icon) && Intrinsics.areEqual(name, ((StickerPackModel) obj).name) && Intrinsics.areEqual(stickers, ((StickerPackModel) obj).stickers);
    }

    /**
     * Folds the four fields with multiplier 31, then multiplies once more and adds a constant 0
     * for the same unbacked isPresentInLocal slot. With all fields null the result is 0. equals
     * ignores that slot, so equal objects still hash alike.
     */
    @Override
    public final int hashCode() {
        String str = id;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = icon;
        int hashCode2 = ((str2 != null ? str2.hashCode() : 0) + hashCode) * 31;
        String str3 = name;
        int hashCode3 = ((str3 != null ? str3.hashCode() : 0) + hashCode2) * 31;
        List<Sticker> list = stickers;
        return ((hashCode3 + (list != null ? list.hashCode() : 0)) * 31) + 0;
    }
}
