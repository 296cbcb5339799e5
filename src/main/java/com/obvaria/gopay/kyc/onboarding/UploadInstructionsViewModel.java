/*
 * Holds one upload-instruction entry: six int values and a selected flag, each mapped by Gson to a
 * JSON key of the same name. Equality, hashing and the text form all cover the same seven fields.
 * As a result, two instances built from the same arguments are equal and hash alike. name,
 * fullName and image are final; the other four can change after construction.
 */
package com.obvaria.gopay.kyc.onboarding;

import com.google.gson.annotations.SerializedName;

public final class UploadInstructionsViewModel {
    @SerializedName(value = "acceptedIDDrawable")
    public int acceptedIDDrawable;
    @SerializedName(value = "fullName")
    private final int fullName;
    @SerializedName(value = "idType")
    public int idType;
    @SerializedName(value = "image")
    public final int image;
    @SerializedName(value = "name")
    public final int name;
    @SerializedName(value = "rejectedIDDrawable")
    public int rejectedIDDrawable;
    @SerializedName(value = "selected")
    public boolean selected;

    public UploadInstructionsViewModel(int name, int fullName, int image, int acceptedIDDrawable, int rejectedIDDrawable, int idType, boolean selected) {
        this.name = name;
        this.fullName = fullName;
        this.image = image;
        this.acceptedIDDrawable = acceptedIDDrawable;
        this.rejectedIDDrawable = rejectedIDDrawable;
        this.idType = idType;
        this.selected = selected;
    }

    /**
     * Leaves selected false and passes every other argument through unchanged to the full
     * constructor.
     */
    public UploadInstructionsViewModel(int name, int fullName, int image, int acceptedIDDrawable, int rejectedIDDrawable, int idType) {
        this(name, fullName, image, acceptedIDDrawable, rejectedIDDrawable, idType, false);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result = true;
        // The same reference returns true at once. Otherwise the object must be this final type,
        // so null fails the instanceof check, and all seven fields must match.
        if (this != obj) {
            if (!(obj instanceof UploadInstructionsViewModel)) {
                return false;
            }
            UploadInstructionsViewModel uploadInstructionsViewModel = (UploadInstructionsViewModel) obj;
            if (!(this.name == uploadInstructionsViewModel.name && this.fullName == uploadInstructionsViewModel.fullName && this.image == uploadInstructionsViewModel.image && this.acceptedIDDrawable == uploadInstructionsViewModel.acceptedIDDrawable && this.rejectedIDDrawable == uploadInstructionsViewModel.rejectedIDDrawable && this.idType == uploadInstructionsViewModel.idType && this.selected == uploadInstructionsViewModel.selected)) {
                return false;
            }
        }
        return result;
    }

    @Override
    public final int hashCode() {
        // Folds the six ints in declaration order with multiplier 31, since Integer.hashCode is
        // the value itself. For example, name 1 and every other field 0 gives 31 to the sixth
        // power, 887503681. Large values wrap silently in int arithmetic.
        int hashCode = ((((((((((Integer.valueOf(this.name).hashCode() * 31) + Integer.valueOf(this.fullName).hashCode()) * 31) + Integer.valueOf(this.image).hashCode()) * 31) + Integer.valueOf(this.acceptedIDDrawable).hashCode()) * 31) + Integer.valueOf(this.rejectedIDDrawable).hashCode()) * 31) + Integer.valueOf(this.idType).hashCode()) * 31;
        boolean selectedFlag = this.selected;
        if (selectedFlag) {
            selectedFlag = true;
        }
        // The flag adds 1 when selected and 0 otherwise, so the example above becomes 887503682
        // once selected.
        return hashCode + (selectedFlag ? 1 : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // Yields text such as UploadInstructionsViewModel(name=1, fullName=0, ...,
        // selected=false), with the fields in the same order the hash uses.
        sb.append("UploadInstructionsViewModel(");
        sb.append("name=");
        sb.append(this.name);
        sb.append(", ");
        sb.append("fullName=");
        sb.append(this.fullName);
        sb.append(", ");
        sb.append("image=");
        sb.append(this.image);
        sb.append(", ");
        sb.append("acceptedIDDrawable=");
        sb.append(this.acceptedIDDrawable);
        sb.append(", ");
        sb.append("rejectedIDDrawable=");
        sb.append(this.rejectedIDDrawable);
        sb.append(", ");
        sb.append("idType=");
        sb.append(this.idType);
        sb.append(", ");
        sb.append("selected=");
        sb.append(this.selected);
        sb.append(")");
        return sb.toString();
    }
}
