/*
 * Feedback reason record read from JSON by Gson, carrying an identifier, service type, applicable
 * ratings, name, group, description, a locale and an optional numeric id. The public no-arg
 * constructor chains through the byte constructor to the private one, which fills defaults so a
 * freshly built instance has no null strings or list. Equality, hashing and toString cover all
 * eight fields.
 */
package com.obvaria.orders.database;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FeedbackReason {
    @SerializedName("group_id")
    public String groupId;
    public Long feedbackId;
    @SerializedName("identifier")
    public String identifier;
    /**
     * Also unannotated, so Gson uses the key "locale"; the defaulting constructor sets it to "en".
     */
    public String locale;
    @SerializedName("name")
    public String name;
    @SerializedName("ratings")
    public List<Integer> ratings;
    @SerializedName("service_type")
    public int serviceType;
    @SerializedName("description")
    public String description;

    /**
     * serviceType is always set to 0 and feedbackId to null here, whatever the arguments.
     */
    private FeedbackReason(String identifier, List<Integer> ratings, String name, String groupId, String description, String locale) {
        this.identifier = identifier;
        this.serviceType = 0;
        this.ratings = ratings;
        this.name = name;
        this.groupId = groupId;
        this.description = description;
        this.feedbackId = null;
        this.locale = locale;
    }

    public FeedbackReason(byte b) {
        // A fresh ArrayList is made per instance, so default-built reasons never share one ratings
        // list.
        this("", new ArrayList<>(), "", "", "", "en");
    }

    public FeedbackReason() {
        this((byte) 0);
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof FeedbackReason) {
                FeedbackReason feedbackReason = (FeedbackReason) obj;
                if (Intrinsics.areEqual(this.identifier, feedbackReason.identifier)) {
                    // identifier and serviceType are checked first, then the remaining fields;
                    // feedbackId takes part, so two reasons with identical content but different
                    // ids are unequal.
                    if (this.serviceType == feedbackReason.serviceType) {
                        if (Intrinsics.areEqual(this.ratings, feedbackReason.ratings) && Intrinsics.areEqual(this.name, feedbackReason.name) && Intrinsics.areEqual(this.groupId, feedbackReason.groupId) && Intrinsics.areEqual(this.description, feedbackReason.description) && Intrinsics.areEqual(this.feedbackId, feedbackReason.feedbackId) && Intrinsics.areEqual(this.locale, feedbackReason.locale)) {
                            return true;
                        }
                        return false;
                    }
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        String identifier = this.identifier;
        int i = 0;
        // serviceType is added as its raw int value; fields enter in the same order equals
        // compares them, multiplying by 31 between fields and using 0 for nulls.
        int hashCode = (((((identifier != null ? identifier.hashCode() : 0) * 31) + this.serviceType) * 31) + (this.ratings != null ? this.ratings.hashCode() : 0)) * 31;
        String name = this.name;
        int hashCode2 = (hashCode + (name != null ? name.hashCode() : 0)) * 31;
        String groupId = this.groupId;
        int hashCode3 = (hashCode2 + (groupId != null ? groupId.hashCode() : 0)) * 31;
        String description = this.description;
        int hashCode4 = (hashCode3 + (description != null ? description.hashCode() : 0)) * 31;
        Long feedbackId = this.feedbackId;
        int hashCode5 = (hashCode4 + (feedbackId != null ? feedbackId.hashCode() : 0)) * 31;
        String locale = this.locale;
        if (locale != null) {
            i = locale.hashCode();
        }
        return hashCode5 + i;
    }

    public final String toString() {
        // The feedbackId field is printed under the label id.
        return "FeedbackReason(identifier=" + this.identifier + ", serviceType=" + this.serviceType + ", ratings=" + this.ratings + ", name=" + this.name + ", groupId=" + this.groupId + ", description=" + this.description + ", id=" + this.feedbackId + ", locale=" + this.locale + ")";
    }
}
