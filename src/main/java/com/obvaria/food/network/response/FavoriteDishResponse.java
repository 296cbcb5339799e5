/*
 * Describes one dish by its id, name, description and image URL, together with whether the current
 * user liked it, a primary friend and an additional-likes count. Only the four strings pass
 * through the constructor; the like flag starts false, the friend null and the count 0, and the
 * no-arg path supplies empty strings. Equality and hashing cover all seven fields, so a liked copy
 * and an unliked copy of the same dish are not equal.
 */
package com.obvaria.food.network.response;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class FavoriteDishResponse {

    @SerializedName("id")
    public final String id;

    @SerializedName("name")
    public final String name;

    @SerializedName("description")
    public final String description;

    @SerializedName("image_url")
    public final String imageUrl;

    @SerializedName("liked_by_user")
    public final boolean isLikedByUser;

    /**
     * Null in every constructed instance, and stays null unless the payload has primary_friend.
     */
    @SerializedName("primary_friend")
    public final PrimaryFriendAtMerchant primaryFriend;

    /**
     * A primitive int, so a missing key leaves it at 0 rather than null.
     */
    @SerializedName("additional_likes_count")
    public final int additionalLikesCount;

    /**
     * Takes only the four strings; the other three fields are fixed here to false, null and 0.
     */
    private FavoriteDishResponse(String id, String name, String description, String imageUrl) {
        Intrinsics.checkParameterIsNotNull(id, "id");
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(description, "description");
        Intrinsics.checkParameterIsNotNull(imageUrl, "imageUrl");
        this.id = id;
        this.name = name;
        this.description = description;
        this.imageUrl = imageUrl;
        this.isLikedByUser = false;
        this.primaryFriend = null;
        this.additionalLikesCount = 0;
    }

    private FavoriteDishResponse(byte b) {
        this("", "", "", "");
    }

    public FavoriteDishResponse() {
        this((byte) 0);
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof FavoriteDishResponse) {
                FavoriteDishResponse favoriteDishResponse = (FavoriteDishResponse) obj;
                // The boolean and the int are compared with !=, while the strings and the friend
                // go through Intrinsics.areEqual.
                if (!Intrinsics.areEqual(this.id, favoriteDishResponse.id) || !Intrinsics.areEqual(this.name, favoriteDishResponse.name) || !Intrinsics.areEqual(this.description, favoriteDishResponse.description) || !Intrinsics.areEqual(this.imageUrl, favoriteDishResponse.imageUrl) || this.isLikedByUser != favoriteDishResponse.isLikedByUser || !Intrinsics.areEqual(this.primaryFriend, favoriteDishResponse.primaryFriend) || this.additionalLikesCount != favoriteDishResponse.additionalLikesCount) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        String id = this.id;
        int hashCode = (id != null ? id.hashCode() : 0) * 31;
        String name = this.name;
        int hashCode2 = (hashCode + (name != null ? name.hashCode() : 0)) * 31;
        String description = this.description;
        int hashCode3 = (hashCode2 + (description != null ? description.hashCode() : 0)) * 31;
        String imageUrl = this.imageUrl;
        int hashCode4 = (hashCode3 + (imageUrl != null ? imageUrl.hashCode() : 0)) * 31;
        int i = this.isLikedByUser ? 1 : 0;
        int result = (hashCode4 + i) * 31;
        PrimaryFriendAtMerchant primaryFriend = this.primaryFriend;
        // The count is added last as its raw value. A default instance, with empty strings, false
        // and a null friend, contributes 0 before the count, so it hashes to exactly
        // additionalLikesCount, which is 0.
        return ((result + (primaryFriend != null ? primaryFriend.hashCode() : 0)) * 31) + this.additionalLikesCount;
    }

    public final String toString() {
        return "FavoriteDishResponse(id=" + this.id + ", name=" + this.name + ", description=" + this.description + ", imageUrl=" + this.imageUrl + ", isLikedByUser=" + this.isLikedByUser + ", primaryFriend=" + this.primaryFriend + ", additionalLikesCount=" + this.additionalLikesCount + ")";
    }
}
