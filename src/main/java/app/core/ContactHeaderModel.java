/*
 * Holds the data for a contact header: name, number, an optional image Uri, a phone type and a KYC
 * status. Fields are set once at construction. equals, hashCode and toString cover all five
 * fields. withName builds a copy with only the name replaced.
 */
package app.core;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class ContactHeaderModel {
    public final String name;
    public final String number;
    /**
     * Private and nullable; it is still compared in equals and hashed.
     */
    private final Uri image;
    public final String phoneType;
    public final String kycStatus;

    /**
     * Sets phoneType and kycStatus to empty strings rather than null.
     */
    public ContactHeaderModel(String name, String number, Uri image) {
        this(name, number, image, "", "");
    }

    /**
     * Only name and number are null-checked; image, phoneType and kycStatus may be null.
     */
    public ContactHeaderModel(String name, String number, Uri image, String phoneType, String kycStatus) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(number, "number");
        this.name = name;
        this.number = number;
        this.image = image;
        this.phoneType = phoneType;
        this.kycStatus = kycStatus;
    }

    /**
     * newName is not checked here, but a null newName still throws from the constructor's name
     * check.
     */
    public static ContactHeaderModel withName(ContactHeaderModel instance, String newName) {
        return new ContactHeaderModel(newName, instance.number, instance.image, instance.phoneType, instance.kycStatus);
    }

    @Override
    public final boolean equals(Object next) {
        if (this != next) {
            return (next instanceof ContactHeaderModel) && Intrinsics.areEqual(this.name, ((ContactHeaderModel) next).name) && Intrinsics.areEqual(this.number, ((ContactHeaderModel) next).number) && Intrinsics.areEqual(this.image, ((ContactHeaderModel) next).image) && Intrinsics.areEqual(this.phoneType, ((ContactHeaderModel) next).phoneType) && Intrinsics.areEqual(this.kycStatus, ((ContactHeaderModel) next).kycStatus);
        }
        return true;
    }

    /**
     * Combines the fields with the multiplier 31 in declaration order, and a null field counts as
     * 0. Example: name "a" (97) and number "b" (98) give 97*31+98 = 3105. A null image and empty
     * type and status then multiply this by 31 three times, giving 92501055.
     */
    @Override
    public final int hashCode() {
        int i;
        String name = this.name;
        int hashCode = ((name != null ? name.hashCode() : 0) * 31) + (this.number != null ? this.number.hashCode() : 0);
        if (this.image != null) {
            i = this.image.hashCode();
        } else {
            i = 0;
        }
        return (((((hashCode * 31) + i) * 31) + (this.phoneType != null ? this.phoneType.hashCode() : 0)) * 31) + (this.kycStatus != null ? this.kycStatus.hashCode() : 0);
    }

    /**
     * The text label is P2PContactHeaderViewModel, not this class's name, so logs show that label.
     */
    @Override
    public final String toString() {
        return "P2PContactHeaderViewModel(name=" + this.name + ", number=" + this.number + ", image=" + this.image + ", phoneType=" + this.phoneType + ", kycStatus=" + this.kycStatus + ")";
    }
}
