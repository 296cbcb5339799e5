/*
 * Models one journey read from JSON through Gson's @SerializedName keys, and lets it be passed
 * between Android components as a Parcelable. The Parcel constructor and writeToParcel form a
 * pair: the constructor reads the 29 values in exactly the order writeToParcel writes them, and
 * passes them positionally to the private all-fields constructor. Those three orderings must
 * change together. Nullable Integer and Boolean fields go through writeValue and come back through
 * readInteger and readBoolean, lists use the typed-list and string-list calls, and the nested
 * model uses writeParcelable. equals, hashCode and toString cover every field.
 */
package com.obvaria.journeycommon.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Every field except newJourneyDataModel is final, so after construction that is the only
 * reference that can be reassigned.
 */
public final class Journey implements Parcelable {
    /**
     * Android finds the creator through a public static field named exactly CREATOR when
     * unparceling, so renaming it breaks readParcelable and createTypedArrayList for this type.
     * The byte argument only selects JourneyCreator's public constructor, and its value is
     * ignored.
     */
    public static final JourneyCreator CREATOR = new JourneyCreator((byte) 0);
    @SerializedName("brand_image_url")
    public final String brandImageUrl;
    @SerializedName("compatible_ui_version")
    public final Integer compatibleUiVersion;
    @SerializedName("completed_steps")
    public final Integer completedSteps;
    @SerializedName("cta_label")
    public final String ctaLabel;
    @SerializedName("days_remaining_to_complete_journey")
    public final Integer daysRemainingToCompleteJourney;
    @SerializedName("description")
    public final String description;
    @SerializedName("heading")
    public final String heading;
    @SerializedName("helper_text")
    public final String helperText;
    @SerializedName("id")
    public final String id;
    @SerializedName("journey_config_complete_in_days")
    public final Integer journeyConfigCompleteInDays;
    @SerializedName("journey_config_end_date")
    public final String journeyConfigEndDate;
    @SerializedName("journey_config_start_date")
    private final String journeyConfigStartDate;
    @SerializedName("journey_completed_date")
    public final String journeyCompletedDate;
    @SerializedName("journey_flow")
    public final String journeyFlow;
    @SerializedName("journey_sponsor")
    public final String journeySponsor;
    @SerializedName("journey_steps")
    public final List<StepReward> journeyStepRewardsList;
    @SerializedName("journey_type")
    public final String journeyType;
    public NewJourneyDataModel newJourneyDataModel = null;
    @SerializedName("manual_opt_in")
    public final Boolean manualOptIn;
    @SerializedName("name")
    public final String name;
    @SerializedName("remaining_steps")
    public final Integer remainingSteps;
    @SerializedName("service_types")
    public final List<String> serviceTypes;
    @SerializedName("status")
    public final String status;
    @SerializedName("steps")
    public final List<Step> steps;
    @SerializedName("sub_heading_one")
    public final String subHeadingOne;
    @SerializedName("sub_heading_two")
    public final String subheadingTwo;
    @SerializedName("tnc_url")
    private final String tncUrl;
    @SerializedName("total_reward_info")
    public final String totalRewardInfo;
    /**
     * Being primitive, this field cannot be null. It is parceled with writeInt/readInt instead of
     * writeValue, compared with != in equals, and added to the hash without a null check.
     */
    @SerializedName("total_steps")
    public final int totalSteps;

    /**
     * The parameter order differs from the field declaration order; for example,
     * journeyCompletedDate comes before journeyConfigCompleteInDays. This is the order the Parcel
     * constructor reads values in and the order writeToParcel writes them, so it must not be
     * changed on its own.
     */
    private Journey(String brandImageUrl, Integer compatibleUiVersion, Integer completedSteps, String ctaLabel, Integer daysRemainingToCompleteJourney, String description, String heading, String helperText, String id, String journeyCompletedDate, Integer journeyConfigCompleteInDays, String journeyConfigEndDate, String journeyConfigStartDate, String journeySponsor, String journeyType, Boolean manualOptIn, String name, Integer remainingSteps, String status, List<Step> steps, String subHeadingOne, String subheadingTwo, String tncUrl, int totalSteps, List<String> serviceTypes, String journeyFlow, String totalRewardInfo, List<StepReward> journeyStepRewardsList, NewJourneyDataModel newJourneyDataModel) {
        this.brandImageUrl = brandImageUrl;
        this.compatibleUiVersion = compatibleUiVersion;
        this.completedSteps = completedSteps;
        this.ctaLabel = ctaLabel;
        this.daysRemainingToCompleteJourney = daysRemainingToCompleteJourney;
        this.description = description;
        this.heading = heading;
        this.helperText = helperText;
        this.id = id;
        this.journeyCompletedDate = journeyCompletedDate;
        this.journeyConfigCompleteInDays = journeyConfigCompleteInDays;
        this.journeyConfigEndDate = journeyConfigEndDate;
        this.journeyConfigStartDate = journeyConfigStartDate;
        this.journeySponsor = journeySponsor;
        this.journeyType = journeyType;
        this.manualOptIn = manualOptIn;
        this.name = name;
        this.remainingSteps = remainingSteps;
        this.status = status;
        this.steps = steps;
        this.subHeadingOne = subHeadingOne;
        this.subheadingTwo = subheadingTwo;
        this.tncUrl = tncUrl;
        this.totalSteps = totalSteps;
        this.serviceTypes = serviceTypes;
        this.journeyFlow = journeyFlow;
        this.totalRewardInfo = totalRewardInfo;
        this.journeyStepRewardsList = journeyStepRewardsList;
        this.newJourneyDataModel = newJourneyDataModel;
    }

    /**
     * Java evaluates arguments left to right, so checkedParcel runs before the first read, and
     * each read consumes the next value written by writeToParcel. For example, the second and
     * third arguments take the writeValue records of compatibleUiVersion and completedSteps. Any
     * mismatch in count or kind between these reads and the writes shifts every later field.
     */
    public Journey(Parcel parcel) {
        this(checkedParcel(parcel).readString(), readInteger(parcel), readInteger(parcel), parcel.readString(), readInteger(parcel), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), readInteger(parcel), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), readBoolean(parcel), parcel.readString(), readInteger(parcel), parcel.readString(), parcel.createTypedArrayList(Step.CREATOR), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.createStringArrayList(), parcel.readString(), parcel.readString(), parcel.createTypedArrayList(StepReward.CREATOR), (NewJourneyDataModel) parcel.readParcelable(NewJourneyDataModel.class.getClassLoader()));
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Writes the fields in the constructor's parameter order. A field added or moved here
        // needs a matching read at the same position in the Parcel constructor.
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeString(this.brandImageUrl);
        // writeValue tags the value with its type and writes a null marker for null, so
        // readInteger gives back null rather than 0 for an unset Integer.
        parcel.writeValue(this.compatibleUiVersion);
        parcel.writeValue(this.completedSteps);
        parcel.writeString(this.ctaLabel);
        parcel.writeValue(this.daysRemainingToCompleteJourney);
        parcel.writeString(this.description);
        parcel.writeString(this.heading);
        parcel.writeString(this.helperText);
        parcel.writeString(this.id);
        parcel.writeString(this.journeyCompletedDate);
        parcel.writeValue(this.journeyConfigCompleteInDays);
        parcel.writeString(this.journeyConfigEndDate);
        parcel.writeString(this.journeyConfigStartDate);
        parcel.writeString(this.journeySponsor);
        parcel.writeString(this.journeyType);
        // manualOptIn is a nullable Boolean, written with writeValue so that readBoolean can
        // restore true, false or null.
        parcel.writeValue(this.manualOptIn);
        parcel.writeString(this.name);
        parcel.writeValue(this.remainingSteps);
        parcel.writeString(this.status);
        // For a null list, writeTypedList writes a length of -1, which createTypedArrayList turns
        // back into null. An empty list is written with length 0 and read back as an empty list,
        // so null and empty stay distinct.
        parcel.writeTypedList(this.steps);
        parcel.writeString(this.subHeadingOne);
        parcel.writeString(this.subheadingTwo);
        parcel.writeString(this.tncUrl);
        parcel.writeInt(this.totalSteps);
        // Pairs with createStringArrayList in the Parcel constructor, which rebuilds the list as
        // an ArrayList.
        parcel.writeStringList(this.serviceTypes);
        parcel.writeString(this.journeyFlow);
        parcel.writeString(this.totalRewardInfo);
        parcel.writeTypedList(this.journeyStepRewardsList);
        // writeParcelable records the object's class name before its contents, which is why the
        // reading side passes NewJourneyDataModel's class loader. A null model is written as a
        // null marker and read back as null, and the flags i are passed on unchanged.
        parcel.writeParcelable(this.newJourneyDataModel, i);
    }

    @Override
    public final int describeContents() {
        // Returns 0 because the parcel carries no file descriptors or other special objects.
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof Journey)) {
                return false;
            }
            Journey journey = (Journey) obj;
            // Compares all 29 fields, stopping at the first difference; totalSteps is compared
            // with != and the rest with Intrinsics.areEqual. For the lists and
            // newJourneyDataModel, the outcome therefore depends on the equals of the element and
            // model types.
            if (!Intrinsics.areEqual(this.brandImageUrl, journey.brandImageUrl) || !Intrinsics.areEqual(this.compatibleUiVersion, journey.compatibleUiVersion) || !Intrinsics.areEqual(this.completedSteps, journey.completedSteps) || !Intrinsics.areEqual(this.ctaLabel, journey.ctaLabel) || !Intrinsics.areEqual(this.daysRemainingToCompleteJourney, journey.daysRemainingToCompleteJourney) || !Intrinsics.areEqual(this.description, journey.description) || !Intrinsics.areEqual(this.heading, journey.heading) || !Intrinsics.areEqual(this.helperText, journey.helperText) || !Intrinsics.areEqual(this.id, journey.id) || !Intrinsics.areEqual(this.journeyCompletedDate, journey.journeyCompletedDate) || !Intrinsics.areEqual(this.journeyConfigCompleteInDays, journey.journeyConfigCompleteInDays) || !Intrinsics.areEqual(this.journeyConfigEndDate, journey.journeyConfigEndDate) || !Intrinsics.areEqual(this.journeyConfigStartDate, journey.journeyConfigStartDate) || !Intrinsics.areEqual(this.journeySponsor, journey.journeySponsor) || !Intrinsics.areEqual(this.journeyType, journey.journeyType) || !Intrinsics.areEqual(this.manualOptIn, journey.manualOptIn) || !Intrinsics.areEqual(this.name, journey.name) || !Intrinsics.areEqual(this.remainingSteps, journey.remainingSteps) || !Intrinsics.areEqual(this.status, journey.status) || !Intrinsics.areEqual(this.steps, journey.steps) || !Intrinsics.areEqual(this.subHeadingOne, journey.subHeadingOne) || !Intrinsics.areEqual(this.subheadingTwo, journey.subheadingTwo) || !Intrinsics.areEqual(this.tncUrl, journey.tncUrl) || this.totalSteps != journey.totalSteps || !Intrinsics.areEqual(this.serviceTypes, journey.serviceTypes) || !Intrinsics.areEqual(this.journeyFlow, journey.journeyFlow) || !Intrinsics.areEqual(this.totalRewardInfo, journey.totalRewardInfo) || !Intrinsics.areEqual(this.journeyStepRewardsList, journey.journeyStepRewardsList) || !Intrinsics.areEqual(this.newJourneyDataModel, journey.newJourneyDataModel)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from the first field's hash (0 when null) and, for each later field, adds its
        // hash to the running total and multiplies by 31, following the same field order as
        // equals. int overflow simply wraps.
        String brandImageUrl = this.brandImageUrl;
        int i = 0;
        int hash1 = (brandImageUrl != null ? brandImageUrl.hashCode() : 0) * 31;
        Integer compatibleUiVersion = this.compatibleUiVersion;
        int hash2 = ((compatibleUiVersion != null ? compatibleUiVersion.hashCode() : 0) + hash1) * 31;
        Integer completedSteps = this.completedSteps;
        int hash3 = ((completedSteps != null ? completedSteps.hashCode() : 0) + hash2) * 31;
        String ctaLabel = this.ctaLabel;
        int hash4 = ((ctaLabel != null ? ctaLabel.hashCode() : 0) + hash3) * 31;
        Integer daysRemainingToCompleteJourney = this.daysRemainingToCompleteJourney;
        int hash5 = ((daysRemainingToCompleteJourney != null ? daysRemainingToCompleteJourney.hashCode() : 0) + hash4) * 31;
        String description = this.description;
        int hash6 = ((description != null ? description.hashCode() : 0) + hash5) * 31;
        String heading = this.heading;
        int hash7 = ((heading != null ? heading.hashCode() : 0) + hash6) * 31;
        String helperText = this.helperText;
        int hash8 = ((helperText != null ? helperText.hashCode() : 0) + hash7) * 31;
        String id = this.id;
        int hash9 = ((id != null ? id.hashCode() : 0) + hash8) * 31;
        String journeyCompletedDate = this.journeyCompletedDate;
        int hash10 = ((journeyCompletedDate != null ? journeyCompletedDate.hashCode() : 0) + hash9) * 31;
        Integer journeyConfigCompleteInDays = this.journeyConfigCompleteInDays;
        int hash11 = ((journeyConfigCompleteInDays != null ? journeyConfigCompleteInDays.hashCode() : 0) + hash10) * 31;
        String journeyConfigEndDate = this.journeyConfigEndDate;
        int hash12 = ((journeyConfigEndDate != null ? journeyConfigEndDate.hashCode() : 0) + hash11) * 31;
        String journeyConfigStartDate = this.journeyConfigStartDate;
        int hash13 = ((journeyConfigStartDate != null ? journeyConfigStartDate.hashCode() : 0) + hash12) * 31;
        String journeySponsor = this.journeySponsor;
        int hash14 = ((journeySponsor != null ? journeySponsor.hashCode() : 0) + hash13) * 31;
        String journeyType = this.journeyType;
        int hash15 = ((journeyType != null ? journeyType.hashCode() : 0) + hash14) * 31;
        Boolean manualOptIn = this.manualOptIn;
        int hash16 = ((manualOptIn != null ? manualOptIn.hashCode() : 0) + hash15) * 31;
        String name = this.name;
        int hash17 = ((name != null ? name.hashCode() : 0) + hash16) * 31;
        Integer remainingSteps = this.remainingSteps;
        int hash18 = ((remainingSteps != null ? remainingSteps.hashCode() : 0) + hash17) * 31;
        String status = this.status;
        int hash19 = ((status != null ? status.hashCode() : 0) + hash18) * 31;
        List<Step> steps = this.steps;
        int hash20 = ((steps != null ? steps.hashCode() : 0) + hash19) * 31;
        String subHeadingOne = this.subHeadingOne;
        int hash21 = ((subHeadingOne != null ? subHeadingOne.hashCode() : 0) + hash20) * 31;
        String subheadingTwo = this.subheadingTwo;
        int hash22 = ((subheadingTwo != null ? subheadingTwo.hashCode() : 0) + hash21) * 31;
        String tncUrl = this.tncUrl;
        // totalSteps is folded in inline. With tncUrl null, hash22 equal to 0 and totalSteps 5,
        // this gives ((0 + 0) * 31 + 5) * 31 = 155.
        int hash23 = (((tncUrl != null ? tncUrl.hashCode() : 0) + hash22) * 31 + this.totalSteps) * 31;
        List<String> serviceTypes = this.serviceTypes;
        int hash24 = ((serviceTypes != null ? serviceTypes.hashCode() : 0) + hash23) * 31;
        String journeyFlow = this.journeyFlow;
        int hash25 = ((journeyFlow != null ? journeyFlow.hashCode() : 0) + hash24) * 31;
        String totalRewardInfo = this.totalRewardInfo;
        int hash26 = ((totalRewardInfo != null ? totalRewardInfo.hashCode() : 0) + hash25) * 31;
        List<StepReward> journeyStepRewardsList = this.journeyStepRewardsList;
        int hash27 = ((journeyStepRewardsList != null ? journeyStepRewardsList.hashCode() : 0) + hash26) * 31;
        NewJourneyDataModel newJourneyDataModel = this.newJourneyDataModel;
        if (newJourneyDataModel != null) {
            i = newJourneyDataModel.hashCode();
        }
        // The last field is added without a final multiplication, so a Journey whose fields are
        // all null and whose totalSteps is 0 hashes to 0.
        return hash27 + i;
    }

    @Override
    public final String toString() {
        // Prints every field, including the private journeyConfigStartDate and tncUrl, and shows a
        // null field as the text null.
        return "Journey(brandImageUrl=" + this.brandImageUrl + ", compatibleUiVersion=" + this.compatibleUiVersion + ", completedSteps=" + this.completedSteps + ", ctaLabel=" + this.ctaLabel + ", daysRemainingToCompleteJourney=" + this.daysRemainingToCompleteJourney + ", description=" + this.description + ", heading=" + this.heading + ", helperText=" + this.helperText + ", id=" + this.id + ", journeyCompletedDate=" + this.journeyCompletedDate + ", journeyConfigCompleteInDays=" + this.journeyConfigCompleteInDays + ", journeyConfigEndDate=" + this.journeyConfigEndDate + ", journeyConfigStartDate=" + this.journeyConfigStartDate + ", journeySponsor=" + this.journeySponsor + ", journeyType=" + this.journeyType + ", manualOptIn=" + this.manualOptIn + ", name=" + this.name + ", remainingSteps=" + this.remainingSteps + ", status=" + this.status + ", steps=" + this.steps + ", subHeadingOne=" + this.subHeadingOne + ", subheadingTwo=" + this.subheadingTwo + ", tncUrl=" + this.tncUrl + ", totalSteps=" + this.totalSteps + ", serviceTypes=" + this.serviceTypes + ", journeyFlow=" + this.journeyFlow + ", totalRewardInfo=" + this.totalRewardInfo + ", journeyStepRewardsList=" + this.journeyStepRewardsList + ", newJourneyDataModel=" + this.newJourneyDataModel + ")";
    }

    /**
     * Implements the raw Parcelable.Creator, so createFromParcel returns Object and callers cast
     * the result to Journey.
     */
    public static final class JourneyCreator implements Parcelable.Creator {
        private JourneyCreator() {
        }

        /**
         * Only the CREATOR field uses this constructor. It delegates to the private no-argument
         * constructor and ignores b.
         */
        public JourneyCreator(byte b) {
            this();
        }

        @Override
        public final Object createFromParcel(Parcel parcel) {
            // Rejects a null parcel with Kotlin's parameter check before the Journey constructor
            // repeats the same check.
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            return new Journey(parcel);
        }

        @Override
        public final Object[] newArray(int i) {
            // Returns an array of i null slots, which Android uses when rebuilding typed arrays of
            // Journey.
            return new Journey[i];
        }
    }

    // Checks the parcel before the first read, since this() has to be the first statement.
    private static Parcel checkedParcel(Parcel parcel) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        return parcel;
    }

    private static Integer readInteger(Parcel parcel) {
        // Integer.TYPE is the primitive int class, whose getClassLoader() returns null, so
        // readValue falls back to its default loader, which is enough for a boxed Integer. Any
        // value that is not an Integer, including the null written for a null field, becomes null
        // instead of raising a ClassCastException.
        Object readValue = parcel.readValue(Integer.TYPE.getClassLoader());
        if (!(readValue instanceof Integer)) {
            readValue = null;
        }
        return (Integer) readValue;
    }

    private static Boolean readBoolean(Parcel parcel) {
        // Uses the same scheme as readInteger, here for manualOptIn: any non-Boolean value, null
        // included, becomes null.
        Object readValue = parcel.readValue(Boolean.TYPE.getClassLoader());
        if (!(readValue instanceof Boolean)) {
            readValue = null;
        }
        return (Boolean) readValue;
    }
}
