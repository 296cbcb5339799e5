package com.obvaria.journeycommon.model;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Keeps the four raw texts and a normalized copy of each; only the raw texts are parcelled,
 * equated and hashed.
 */
public final class NewJourneyDataModel implements Parcelable {
    public static final NewJourneyDataModelCreator CREATOR
            = new NewJourneyDataModelCreator((byte) 0);
    private final String ctaLabelText;
    private final String headingText;
    private final String subHeadingOneText;
    private final String helperTextDescription;

    /**
     * Derived in the constructor, so a parcel round trip rebuilds them from the raw texts.
     */
    public final String normalizedCtaLabelText;
    public final String normalizedHeadingText;
    public final String normalizedSubHeadingOneText;
    public final String normalizedHelperTextDescription;

    public NewJourneyDataModel(String str,
                               String str2, String str3, String str4) {
        this.ctaLabelText = str;
        this.headingText = str2;
        this.subHeadingOneText = str3;
        this.helperTextDescription = str4;
        // A null raw text gives a null normalized text instead of an error.
        String str5 = this.ctaLabelText;
        this.normalizedCtaLabelText = str5 != null ? StringsKt.trim(fromHtml(str5)).toString() : null;
        String str6 = this.headingText;
        this.normalizedHeadingText = str6 != null ? StringsKt.trim(fromHtml(str6)).toString() : null;
        String str7 = this.subHeadingOneText;
        this.normalizedSubHeadingOneText = str7 != null ? StringsKt.trim(fromHtml(str7)).toString() : null;
        String str8 = this.helperTextDescription;
        this.normalizedHelperTextDescription = str8 != null ? StringsKt.trim(fromHtml(str8)).toString() : null;
    }

    // Parses HTML text, using the compact mode where available.
    private static Spanned fromHtml(String text) {
        return Build.VERSION.SDK_INT >= 24 ? Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(text);
    }

    public NewJourneyDataModel(Parcel parcel) {
        // Read order must match writeToParcel: CTA label, heading, sub heading, helper text.
        this(parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString());
    }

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

    /**
     * Compares raw texts only; normalized fields follow from them, so including them would change
     * nothing.
     */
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
     * Standard 31-multiplier chain over the raw texts with null as 0; all four null gives 0.
     */
    public int hashCode() {
        String str = this.ctaLabelText;
        int i = 0;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.headingText;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.subHeadingOneText;
        int hashCode3 = (hashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.helperTextDescription;
        if (str4 != null) {
            i = str4.hashCode();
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

        public NewJourneyDataModel createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            return new NewJourneyDataModel(parcel);
        }

        public NewJourneyDataModel[] newArray(int i) {
            return new NewJourneyDataModel[i];
        }
    }
}
