/*
 * Models one entry of a list message with seven fields: title, description, image, deeplink,
 * option text, option data and session. The first six are final and mapped to explicit JSON keys.
 * Session has no annotation, so Gson uses its field name as the key. Equality, hashing and
 * toString all cover the seven fields in the same order, and copy is the only public way to build
 * a new instance.
 */
package com.obvaria.chatassistant.model;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class ListItem {
    @SerializedName("deeplink")
    public final String deeplink;
    @SerializedName("description")
    public final String description;
    @SerializedName("image")
    public final Image image;
    @SerializedName("option_data")
    public final String optionData;
    @SerializedName("option_text")
    public final String optionText;
    /**
     * This is the only field that can be reassigned. Because equals and hashCode read it, changing
     * it after the item is stored in a HashSet, or used as a HashMap key, makes that entry
     * unreachable by lookup.
     */
    public Session session;
    @SerializedName("title")
    public final String title;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ListItem) {
                ListItem listItem = (ListItem) obj;
                if (Intrinsics.areEqual(this.title, listItem.title) && Intrinsics.areEqual(this.description, listItem.description) && Intrinsics.areEqual(this.image, listItem.image) && Intrinsics.areEqual(this.deeplink, listItem.deeplink) && Intrinsics.areEqual(this.optionText, listItem.optionText) && Intrinsics.areEqual(this.optionData, listItem.optionData) && Intrinsics.areEqual(this.session, listItem.session)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String title = this.title;
        int i = 0;
        // The seven field hashes are folded left to right as h = h * 31 + next, with null counting
        // as 0, and int overflow simply wraps. For example, with only optionData set to "a", the
        // result is 97 * 31 = 3007.
        int hashCode = (title != null ? title.hashCode() : 0) * 31;
        String description = this.description;
        int hashCode2 = (hashCode + (description != null ? description.hashCode() : 0)) * 31;
        Image image2 = this.image;
        int hashCode3 = (hashCode2 + (image2 != null ? image2.hashCode() : 0)) * 31;
        String deeplink = this.deeplink;
        int hashCode4 = (hashCode3 + (deeplink != null ? deeplink.hashCode() : 0)) * 31;
        String optionText = this.optionText;
        int hashCode5 = (hashCode4 + (optionText != null ? optionText.hashCode() : 0)) * 31;
        String optionData = this.optionData;
        int hashCode6 = (hashCode5 + (optionData != null ? optionData.hashCode() : 0)) * 31;
        Session session2 = this.session;
        if (session2 != null) {
            i = session2.hashCode();
        }
        return hashCode6 + i;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ListItem(title=");
        sb.append(this.title);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", image=");
        sb.append(this.image);
        sb.append(", deeplink=");
        sb.append(this.deeplink);
        sb.append(", optionText=");
        sb.append(this.optionText);
        sb.append(", optionData=");
        sb.append(this.optionData);
        sb.append(", session=");
        sb.append(this.session);
        sb.append(")");
        return sb.toString();
    }

    /**
     * The constructor is private, so new items come only from copy or from reflective
     * deserialization.
     */
    private ListItem(String title, String description, Image image2, String deeplink, String optionText, String optionData, Session session2) {
        this.title = title;
        this.description = description;
        this.image = image2;
        this.deeplink = deeplink;
        this.optionText = optionText;
        this.optionData = optionData;
        this.session = session2;
    }

    /**
     * Makes a shallow copy: the new item shares the same Image and Session objects as the
     * original. Reassigning session on the copy leaves the original's field unchanged.
     */
    public static ListItem copy(ListItem listItem) {
        return new ListItem(listItem.title, listItem.description, listItem.image, listItem.deeplink, listItem.optionText, listItem.optionData, listItem.session);
    }
}
