/*
 * Immutable model of one instruction entry: name, tags, ordered steps, optional image, header,
 * identifier, sequence number, extra info and a preformatted display name. Gson fills the
 * annotated fields. A short constructor supplies defaults for everything except name, tags and
 * steps. Equality and hashing cover all nine fields.
 */
package com.obvaria.gopay.instructions.model;

import kotlin.jvm.internal.Intrinsics;

import android.text.SpannableString;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class InstructionStep {

    @SerializedName("name")
    public final String name;

    @SerializedName("tags")
    public final List<String> tags;

    @SerializedName("steps")
    public final List<Step> steps;
    @SerializedName("imageURL")
    public final String imageUrl;
    @SerializedName("headerTitle")
    public final String headerTitle;
    @SerializedName("identifier")
    public final String identifier;
    @SerializedName("seq")
    public final int seq;
    @SerializedName("moreInfo")
    public final MoreInfo moreInfo;
    /**
     * Carries no SerializedName, so it is not one of the annotated JSON keys; it holds an Android
     * SpannableString for display.
     */
    public final SpannableString formattedName;

    /**
     * Name, tags and steps must be non-null or checkNotNull throws before any assignment; the
     * other six may be null, and seq may be any int.
     */
    public InstructionStep(String name, List<String> tags, List<Step> steps, String imageUrl, String headerTitle, String identifier, int seq, MoreInfo moreInfo, SpannableString formattedName) {
        Intrinsics.checkNotNull(name, "name");
        Intrinsics.checkNotNull(tags, "tags");
        Intrinsics.checkNotNull(steps, "steps");
        this.name = name;
        this.tags = tags;
        this.steps = steps;
        this.imageUrl = imageUrl;
        this.headerTitle = headerTitle;
        this.identifier = identifier;
        this.seq = seq;
        this.moreInfo = moreInfo;
        this.formattedName = formattedName;
    }

    /**
     * Defaults are null for the optional strings, moreInfo and formattedName, and 0 for seq.
     */
    public InstructionStep(String name, List<String> tags, List<Step> steps) {
        this(name, tags, steps, (String) null, (String) null, (String) null, 0, (MoreInfo) null, (SpannableString) null);
    }

    /**
     * Compares the six reference fields first and returns false at the first mismatch. Only then
     * does it check seq, moreInfo and formattedName, so all nine must match for true.
     */
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof InstructionStep) {
                InstructionStep instructionStep = (InstructionStep) obj;
                if (Intrinsics.areEqual(this.name, instructionStep.name) && Intrinsics.areEqual(this.tags, instructionStep.tags) && Intrinsics.areEqual(this.steps, instructionStep.steps) && Intrinsics.areEqual(this.imageUrl, instructionStep.imageUrl) && Intrinsics.areEqual(this.headerTitle, instructionStep.headerTitle) && Intrinsics.areEqual(this.identifier, instructionStep.identifier)) {
                    // The seq test is a plain int comparison; the other two use areEqual, which
                    // treats two nulls as equal.
                    if (!(this.seq == instructionStep.seq) || !Intrinsics.areEqual(this.moreInfo, instructionStep.moreInfo) || !Intrinsics.areEqual(this.formattedName, instructionStep.formattedName)) {
                        return false;
                    }
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * Chains the nine field hashes, multiplying the running total by 31 before each next field and
     * using 0 for any null. The null branches for name, tags and steps still run, although the
     * full constructor rejects null there.
     */
    public final int hashCode() {
        String name = this.name;
        int i = 0;
        int nameHash = (name != null ? name.hashCode() : 0) * 31;
        List<String> tags = this.tags;
        int tagsHash = (nameHash + (tags != null ? tags.hashCode() : 0)) * 31;
        List<Step> steps = this.steps;
        int stepsHash = (tagsHash + (steps != null ? steps.hashCode() : 0)) * 31;
        String imageUrl = this.imageUrl;
        int imageUrlHash = (stepsHash + (imageUrl != null ? imageUrl.hashCode() : 0)) * 31;
        String headerTitle = this.headerTitle;
        int headerTitleHash = (imageUrlHash + (headerTitle != null ? headerTitle.hashCode() : 0)) * 31;
        String identifier = this.identifier;
        // Here seq enters as its raw int value. For example, a running total of 10 after
        // headerTitle, an identifier hash of 2 and seq 3 give ((10 + 2) * 31 + 3) * 31 = 11625
        // before moreInfo is added.
        int seqHash = (((headerTitleHash + (identifier != null ? identifier.hashCode() : 0)) * 31) + this.seq) * 31;
        MoreInfo moreInfo = this.moreInfo;
        int moreInfoHash = (seqHash + (moreInfo != null ? moreInfo.hashCode() : 0)) * 31;
        SpannableString formattedName = this.formattedName;
        if (formattedName != null) {
            i = formattedName.hashCode();
        }
        return moreInfoHash + i;
    }

    public final String toString() {
        return "InstructionStep(name=" + this.name + ", tags=" + this.tags + ", steps=" + this.steps + ", imageUrl=" + this.imageUrl + ", headerTitle=" + this.headerTitle + ", identifier=" + this.identifier + ", seq=" + this.seq + ", moreInfo=" + this.moreInfo + ", formattedName=" + this.formattedName + ")";
    }
}
