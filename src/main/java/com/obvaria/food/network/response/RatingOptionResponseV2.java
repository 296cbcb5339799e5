/*
 * Holds one rating option read from JSON: a title, a star value kept as a string, a question and
 * the list of reasons to pick. It also holds the title and placeholder for a free-text other
 * reason. The no-arg constructor fills every field with an empty string or a new empty list, so a
 * default instance has no nulls, and equals, hashCode and toString cover the six fields in the
 * same order.
 */
package com.obvaria.food.network.response;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class RatingOptionResponseV2 {
    @SerializedName(value = "other_reason_placeholder")
    public final String otherReasonPlaceholder;
    @SerializedName(value = "other_reason_title")
    public final String otherReasonTitle;
    @SerializedName(value = "question")
    public final String question;
    @SerializedName(value = "reasons")
    public final List<ReasonResponse> reasonResponses;
    /**
     * Kept as a string, so equality on it is textual: "4" and "4.0" differ.
     */
    @SerializedName(value = "star")
    public final String star;
    @SerializedName(value = "title")
    public final String title;

    public RatingOptionResponseV2() {
        this((byte) 0);
    }

    private RatingOptionResponseV2(byte b) {
        // Creates a fresh ArrayList for each instance, so default instances never share one
        // mutable list.
        this("", "", "", new ArrayList(), "", "");
    }

    /**
     * Intrinsics rejects any null argument, and the list is stored as passed rather than copied.
     */
    private RatingOptionResponseV2(String title, String star, String question, List<ReasonResponse> reasonResponses, String otherReasonTitle, String otherReasonPlaceholder) {
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(star, "star");
        Intrinsics.checkParameterIsNotNull(question, "question");
        Intrinsics.checkParameterIsNotNull(reasonResponses, "reasonResponses");
        Intrinsics.checkParameterIsNotNull(otherReasonTitle, "otherReasonTitle");
        Intrinsics.checkParameterIsNotNull(otherReasonPlaceholder, "otherReasonPlaceholder");
        this.title = title;
        this.star = star;
        this.question = question;
        this.reasonResponses = reasonResponses;
        this.otherReasonTitle = otherReasonTitle;
        this.otherReasonPlaceholder = otherReasonPlaceholder;
    }

    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof RatingOptionResponseV2) {
                RatingOptionResponseV2 ratingOptionResponseV2 = (RatingOptionResponseV2) other;
                // reasonResponses uses List equality, so two options match only when their reasons
                // are equal element by element and in the same order.
                if (Intrinsics.areEqual(this.title, ratingOptionResponseV2.title) && Intrinsics.areEqual(this.star, ratingOptionResponseV2.star) && Intrinsics.areEqual(this.question, ratingOptionResponseV2.question) && Intrinsics.areEqual(this.reasonResponses, ratingOptionResponseV2.reasonResponses) && Intrinsics.areEqual(this.otherReasonTitle, ratingOptionResponseV2.otherReasonTitle) && Intrinsics.areEqual(this.otherReasonPlaceholder, ratingOptionResponseV2.otherReasonPlaceholder)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        String title = this.title;
        // A null field counts as 0, which matches the null handling in equals.
        int hashCode = (title != null ? title.hashCode() : 0) * 31;
        String star = this.star;
        int hashCode2 = (((hashCode + (star != null ? star.hashCode() : 0)) * 31) + (this.question != null ? this.question.hashCode() : 0)) * 31;
        List<ReasonResponse> list = this.reasonResponses;
        int hashCode3 = (hashCode2 + (list != null ? list.hashCode() : 0)) * 31;
        String otherReasonTitle = this.otherReasonTitle;
        // The last field is added without a final *31. For a default instance the strings give 0
        // and the empty list gives 1, so the result is ((1*31)+0)*31+0 = 961.
        int hashCode4 = ((hashCode3 + (otherReasonTitle != null ? otherReasonTitle.hashCode() : 0)) * 31) + (this.otherReasonPlaceholder != null ? this.otherReasonPlaceholder.hashCode() : 0);
        return hashCode4;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("RatingOptionResponseV2(title=");
        sb.append(this.title);
        sb.append(", star=");
        sb.append(this.star);
        sb.append(", question=");
        sb.append(this.question);
        sb.append(", reasonResponses=");
        sb.append(this.reasonResponses);
        sb.append(", otherReasonTitle=");
        sb.append(this.otherReasonTitle);
        sb.append(", otherReasonPlaceholder=");
        sb.append(this.otherReasonPlaceholder);
        sb.append(")");
        return sb.toString();
    }
}
