/*
 * Builds a likes label and a like count from a Gson-mapped object holding the viewer's liked flag,
 * one primary friend and a count of other likers. getLikesText and getLikesCount both treat a
 * missing friend, or one whose display name StringUtils.isEmpty reports as empty, as having no
 * named liker. withLiked returns a new instance with only the liked flag changed, since all fields
 * are final.
 */
package com.obvaria.food.viewmodels;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import app.core.StringUtils;

public final class LikesInfo {
    @SerializedName(value = "isLiked")
    public final boolean isLiked;
    @SerializedName(value = "primaryFriend")
    public final Friend primaryFriend;
    @SerializedName(value = "otherLikes")
    private final int otherLikes;

    public final String getLikesText(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        String text;
        Friend friend;
        // The expression is true when there is no friend or its display name is empty, and that
        // case yields an empty string whatever otherLikes holds.
        if (((friend = this.primaryFriend) != null ? !StringUtils.isEmpty((CharSequence)friend.getDisplayName()) : false) ^ true) {
            text = "";
        } else {
            // With a named friend and no other likes, the label is just the friend's name.
            if (this.otherLikes == 0) {
                friend = this.primaryFriend;
                String displayName;
                if (friend != null) {
                    displayName = friend.getDisplayName();
                } else {
                    displayName = null;
                }

                if (displayName == null) {
                    displayName = "";
                }

                text = displayName;
            } else {
                String friendName;
                nameResolved: {
                    friend = this.primaryFriend;
                    if (friend != null) {
                        friendName = friend.getDisplayName();
                        if (friendName != null) {
                            break nameResolved;
                        }
                    }

                    friendName = "";
                }

                // For example, a named friend with two other likes passes the name and 2 as the
                // format arguments of the string resource.
                Object[] formatArgs = new Object[]{friendName, this.otherLikes};
                text = context.getString(2131886892, formatArgs);
            }

            // Throws if the chosen text is null, so callers receive a non-null string.
            Intrinsics.checkNotNullExpressionValue(text, "if (otherLikes == 0) {\n \u2026s\n            )\n        }");
        }

        return text;
    }

    public final int getLikesCount() {
        Friend friend = this.primaryFriend;
        // No friend gives 0 even when otherLikes is positive; an empty name gives otherLikes; a
        // named friend counts as one more, so a named friend plus 3 others gives 4.
        return friend != null ? (StringUtils.isEmpty((CharSequence)friend.getDisplayName()) ? this.otherLikes : this.otherLikes + 1) : 0;
    }

    /**
     * Reads the other fields from info, so a null info throws; the new instance shares the same
     * Friend object.
     */
    public static LikesInfo withLiked(LikesInfo info, boolean isLiked) {
        Friend primaryFriend = info.primaryFriend;
        int otherLikes = info.otherLikes;
        return new LikesInfo(isLiked, primaryFriend, otherLikes);
    }

    public String toString() {
        return "LikesInfo(isLiked=" + this.isLiked + ", primaryFriend=" + this.primaryFriend + ", otherLikes=" + this.otherLikes + ")";
    }

    public int hashCode() {
        int result = (this.isLiked ? 1 : 0) * 31;
        Friend friend = this.primaryFriend;
        return (result + (friend != null ? friend.hashCode() : 0)) * 31 + this.otherLikes;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof LikesInfo) {
                LikesInfo info = (LikesInfo)other;
                if (this.isLiked == info.isLiked && Intrinsics.areEqual(this.primaryFriend, info.primaryFriend) && this.otherLikes == info.otherLikes) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public LikesInfo(boolean isLiked, Friend primaryFriend, int otherLikes) {
        super();
        this.isLiked = isLiked;
        this.primaryFriend = primaryFriend;
        this.otherLikes = otherLikes;
    }

    /**
     * Starts as not liked, with zero other likes.
     */
    public LikesInfo(Friend primaryFriend) {
        this(false, primaryFriend, 0);
    }
}
