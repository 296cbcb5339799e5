/*
 * Holds four pieces of screen text that may contain HTML markup, plus a plain-text copy of each.
 * The constructor builds the plain copies at once by parsing each string as HTML and trimming
 * surrounding whitespace, so the copies always match the raw fields. Only the raw strings go into
 * a Parcel. Reading one back goes through the four-argument constructor again, which recomputes
 * the plain copies. equals, hashCode and toString look at the raw strings alone.
 */
package com.obvaria.journeycommon.model;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class NewJourneyDataModel implements Parcelable {
    public static final NewJourneyDataModelCreator CREATOR
            = new NewJourneyDataModelCreator((byte) 0);
    private final String ctaLabelText;
    private final String headingText;
    private final String subHeadingOneText;
    private final String helperTextDescription;

    /**
     * Set only by the constructor: null when the matching raw string is null, otherwise its text
     * with the HTML removed and the ends trimmed.
     */
    public final String normalizedCtaLabelText;
    public final String normalizedHeadingText;
    public final String normalizedSubHeadingOneText;
    public final String normalizedHelperTextDescription;

    public NewJourneyDataModel(String ctaLabelText,
                               String headingText, String subHeadingOneText, String helperTextDescription) {
        this.ctaLabelText = ctaLabelText;
        this.headingText = headingText;
        this.subHeadingOneText = subHeadingOneText;
        this.helperTextDescription = helperTextDescription;
        String ctaLabel = this.ctaLabelText;
        // Example: "<b> Start </b>" becomes "Start", because the tags are dropped and the outer
        // spaces are trimmed.
        this.normalizedCtaLabelText = ctaLabel != null ? StringsKt.trim(fromHtml(ctaLabel)).toString() : null;
        String heading = this.headingText;
        this.normalizedHeadingText = heading != null ? StringsKt.trim(fromHtml(heading)).toString() : null;
        String subHeadingOne = this.subHeadingOneText;
        this.normalizedSubHeadingOneText = subHeadingOne != null ? StringsKt.trim(fromHtml(subHeadingOne)).toString() : null;
        String helperText = this.helperTextDescription;
        this.normalizedHelperTextDescription = helperText != null ? StringsKt.trim(fromHtml(helperText)).toString() : null;
    }

    // Parses HTML text, using the compact mode where available.
    private static Spanned fromHtml(String text) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(text);
    }

    /**
     * Reads the four strings in the order writeToParcel wrote them; changing either order would
     * move text into the wrong field.
     */
    public NewJourneyDataModel(Parcel parcel) {
        this(parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString());
    }

    /**
     * Writes only the raw strings, because the normalized fields are rebuilt by the constructor
     * when the Parcel is read.
     */
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeString(this.ctaLabelText);
        parcel.writeString(this.headingText);
        parcel.writeString(this.subHeadingOneText);
        parcel.writeString(this.helperTextDescription);
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof NewJourneyDataModel)) {
                return false;
            }
            NewJourneyDataModel newJourneyDataModel = (NewJourneyDataModel) obj;
            if (!Intrinsics.areEqual(this.ctaLabelText, newJourneyDataModel.ctaLabelText) || !Intrinsics.areEqual(this.headingText, newJourneyDataModel.headingText) || !Intrinsics.areEqual(this.subHeadingOneText, newJourneyDataModel.subHeadingOneText) || !Intrinsics.areEqual(this.helperTextDescription, newJourneyDataModel.helperTextDescription)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Folds the four raw strings with multiplier 31, null counting as 0. helperTextDescription is
     * added last with no multiply, so an instance with only that field set hashes to that string's
     * own hash.
     */
    public int hashCode() {
        String ctaLabelText = this.ctaLabelText;
        int i = 0;
        int hashCode = (ctaLabelText == null ? 0 : ctaLabelText.hashCode()) * 31;
        String headingText = this.headingText;
        int hashCode2 = (hashCode + (headingText == null ? 0 : headingText.hashCode())) * 31;
        String subHeadingOneText = this.subHeadingOneText;
        int hashCode3 = (hashCode2 + (subHeadingOneText == null ? 0 : subHeadingOneText.hashCode())) * 31;
        String helperTextDescription = this.helperTextDescription;
        if (helperTextDescription != null) {
            i = helperTextDescription.hashCode();
        }
        return hashCode3 + i;
    }

    public String toString() {
        return "NewJourneyDataModel(ctaLabelText=" + this.ctaLabelText + ", headingText=" + this.headingText + ", subHeadingOneText=" + this.subHeadingOneText + ", helperTextDescription=" + this.helperTextDescription + ")";
    }

    public static final class NewJourneyDataModelCreator implements Parcelable.Creator<NewJourneyDataModel> {
        private NewJourneyDataModelCreator() {
        }

        public NewJourneyDataModelCreator(byte b) {
            this();
        }

        /**
         * Android calls this to rebuild an instance; it hands the Parcel to the Parcel
         * constructor.
         */
        public NewJourneyDataModel createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            return new NewJourneyDataModel(parcel);
        }

        /**
         * Returns an array of the requested size with every slot null, as Parcelable.Creator
         * requires.
         */
        public NewJourneyDataModel[] newArray(int i) {
            return new NewJourneyDataModel[i];
        }
    }
}
