/*
 * Immutable value holder for a coach mark card: three texts plus an icon and three colour ints.
 * equals, hashCode and toString cover the same seven fields in the same order. Two instances built
 * from equal arguments therefore compare equal and hash alike.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

/**
 * Coach mark card data
 *
 */
public final class CoachMarkData {
    /**
     * Fields are package-private and final; the public constructor rejects null for the three
     * strings.
     */
    final String title;
    final String description;
    final String ctaText;
    final int icon;
    final int bgColor;
    final int titleColor;
    final int descColor;

    /**
     * Backs the no-argument constructor with empty strings and zero for every int.
     */
    private CoachMarkData(byte b) {
        this("", "", "", 0, 0, 0, 0);
    }

    public CoachMarkData() {
        this((byte) 0);
    }

    public CoachMarkData(String title, String description, String ctaText, int icon, int bgColor, int titleColor,
            int descColor) {
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(description, "description");
        Intrinsics.checkParameterIsNotNull(ctaText, "ctaText");
        this.title = title;
        this.description = description;
        this.ctaText = ctaText;
        this.icon = icon;
        this.bgColor = bgColor;
        this.titleColor = titleColor;
        this.descColor = descColor;
    }

    /**
     * Identity returns true at once, and any other type, including null, yields false. After that,
     * strings are compared with null-safe equality and ints by value, returning false at the first
     * mismatch.
     */
    @Override
    public boolean equals(Object other) {
        boolean falseResult = false;
        boolean result = true;
        if (this != other) {
            if (!(other instanceof CoachMarkData)) {
                return falseResult;
            }
            CoachMarkData coachMarkData = (CoachMarkData) other;
            if (!(Intrinsics.areEqual(this.title, coachMarkData.title) && Intrinsics.areEqual(this.description, coachMarkData.description) && Intrinsics.areEqual(this.ctaText, coachMarkData.ctaText))) {
                return falseResult;
            }
            if (!(this.icon == coachMarkData.icon)) {
                return falseResult;
            }
            if (!(this.bgColor == coachMarkData.bgColor)) {
                return falseResult;
            }
            if (!(this.titleColor == coachMarkData.titleColor)) {
                return falseResult;
            }
            if (!(this.descColor == coachMarkData.descColor)) {
                result = falseResult;
            }
        }
        return result;
    }

    /**
     * Uses the 31-multiplier chain over title, description, ctaText, icon, bgColor, titleColor and
     * descColor, where a null string would count as 0. For the no-argument instance every term is
     * 0, so the hash is 0.
     */
    @Override
    public int hashCode() {
        int hash = ((this.title != null ? this.title.hashCode() : 0) * 31) + (this.description != null ? this.description.hashCode() : 0);
        return (31 * ((31 * ((31 * ((31 * ((hash * 31) + (this.ctaText != null ? this.ctaText.hashCode() : 0))) + this.icon)) + this.bgColor)) + this.titleColor)) + this.descColor;
    }

    /**
     * For the empty instance this yields "CoachMarkData(title=, description=, ctaText=, icon=0,
     * bgColor=0, titleColor=0, descColor=0)".
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("CoachMarkData(title=");
        builder.append(this.title);
        builder.append(", description=");
        builder.append(this.description);
        builder.append(", ctaText=");
        builder.append(this.ctaText);
        builder.append(", icon=");
        builder.append(this.icon);
        builder.append(", bgColor=");
        builder.append(this.bgColor);
        builder.append(", titleColor=");
        builder.append(this.titleColor);
        builder.append(", descColor=");
        builder.append(this.descColor);
        builder.append(")");
        return builder.toString();
    }
}
