/*
 * Holds one phone contact as six fields fixed at construction, with value equality and a readable
 * string form. The public constructor fills defaults for fields chosen by a bit mask. copy builds
 * a new contact by taking each masked field from an existing contact and the rest from its
 * arguments. equals, hashCode and toString all cover the same six fields in the same order.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.net.Uri;
import android.text.SpannableStringBuilder;

/**
 * Container class for contact details
 * Immutable Class
 */
public final class GoPayContact {
    public final CharSequence name;
    public final String number;
    public final Uri image;
    public final CharSequence formattedNumber;
    public final String phoneType;
    public final int type;

    /**
     * name, phoneNumber, formattedNumber and phoneType must be non-null or Intrinsics throws
     * before any field is set; imageUri alone may be null.
     */
    private GoPayContact(CharSequence name, String phoneNumber, Uri imageUri, CharSequence formattedNumber, String phoneType, int type) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(phoneNumber, "number");
        Intrinsics.checkNotNullParameter(formattedNumber, "formattedNumber");
        Intrinsics.checkNotNullParameter(phoneType, "phoneType");
        this.name = name;
        number = phoneNumber;
        image = imageUri;
        this.formattedNumber = formattedNumber;
        this.phoneType = phoneType;
        this.type = type;
    }

    public GoPayContact(CharSequence name, String phoneNumber, Uri imageUri, CharSequence formattedNumber, String phoneType, int type, int mask) {
        // Mask bits replace arguments with defaults: 8 makes formattedNumber a
        // SpannableStringBuilder over phoneNumber, 16 makes phoneType empty, and 32 makes type 1.
        // For example, mask 24 ignores the given formattedNumber and phoneType but keeps imageUri
        // and type as passed, while mask 0 uses every argument.
        this(name, phoneNumber, imageUri, (8 & mask) != 0 ? new SpannableStringBuilder(phoneNumber) : formattedNumber, (mask & 16) != 0 ? "" : phoneType, (mask & 32) != 0 ? 1 : type);
    }

    public static GoPayContact copy(GoPayContact contact, CharSequence newName, String phoneNumber, Uri imageUri, CharSequence formattedNumber, String phoneType, int type, int mask) {
        // Each of bits 1, 2, 4, 8, 16 and 32, in field order, keeps the matching field of contact
        // instead of the argument. For example, mask 63 yields a copy equal to contact, and mask
        // 62 replaces only the name with newName.
        CharSequence name = (1 & mask) != 0 ? contact.name : newName;
        String number = (2 & mask) != 0 ? contact.number : phoneNumber;
        Uri image = (4 & mask) != 0 ? contact.image : imageUri;
        CharSequence formatted = (8 & mask) != 0 ? contact.formattedNumber : formattedNumber;
        String phoneTypeValue = (16 & mask) != 0 ? contact.phoneType : phoneType;

        int typeValue = (32 & mask) != 0 ? contact.type : type;
        // Checks run on the merged values, so a null argument is accepted when its mask bit takes
        // that field from contact instead.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(number, "number");
        Intrinsics.checkNotNullParameter(formatted, "formattedNumber");
        Intrinsics.checkNotNullParameter(phoneTypeValue, "phoneType");
        return new GoPayContact(name, number, image, formatted, phoneTypeValue, typeValue);
    }

    @Override
    public final boolean equals(Object object) {
        boolean isEqual = false;
        if (this != object) {
            if (!(object instanceof GoPayContact)) {
                return isEqual;
            }
            if (!Intrinsics.areEqual(name, ((GoPayContact) object).name) || !Intrinsics.areEqual(number, ((GoPayContact) object).number) || !Intrinsics.areEqual(image, ((GoPayContact) object).image) || !Intrinsics.areEqual(formattedNumber, ((GoPayContact) object).formattedNumber) || !Intrinsics.areEqual(phoneType, ((GoPayContact) object).phoneType) || type != ((GoPayContact) object).type) {
                return isEqual;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        CharSequence nameValue = name;
        int hash1 = nameValue != null ? nameValue.hashCode() : 0;
        int hash2 = number != null ? number.hashCode() : 0;
        // Folds the fields left to right with multiplier 31, using 0 for a null image; this must
        // cover the same fields as equals so that equal contacts hash alike.
        int nameNumberImageHash = (hash1 * 31 + hash2) * 31 + (image != null ? image.hashCode() : 0);
        CharSequence formatted = formattedNumber;
        int formattedHash = formatted != null ? formatted.hashCode() : 0;
        String phoneTypeValue = phoneType;
        return ((nameNumberImageHash * 31 + formattedHash) * 31 + (phoneTypeValue != null ? phoneTypeValue.hashCode() : 0)) * 31 + type;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("GoPayContact(name=");
        sb.append(name);
        sb.append(", number=");
        sb.append(number);
        sb.append(", image=");
        sb.append(image);
        sb.append(", formattedNumber=");
        sb.append(formattedNumber);
        sb.append(", phoneType=");
        sb.append(phoneType);
        sb.append(", type=");
        sb.append(type);
        sb.append(")");
        return sb.toString();
    }
}
