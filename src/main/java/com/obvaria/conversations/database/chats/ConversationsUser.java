/*
 * Holds one chat participant's six string fields as an Android Parcelable value, with equality,
 * hashing and a text form that all compare every field. Every public constructor ends in the
 * private six-argument constructor, which rejects null for each field. The other constructors
 * either swap in empty strings according to a bit mask or read six strings back from a parcel.
 * writeToParcel and the parcel constructor must keep the same field order, because a parcel stores
 * values by position and not by name. The nested ViewHolder just wraps a PaymentMethodsView3
 * reference.
 */
package com.obvaria.conversations.database.chats;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import app.core.PaymentMethodsView3;

public final class ConversationsUser implements Parcelable {
    /**
     * Rebuilds each instance through the parcel constructor, so it reads the six strings in the
     * order writeToParcel wrote them.
     */
    public static final Parcelable.Creator<ConversationsUser> CREATOR = new Parcelable.Creator<ConversationsUser>() {
        @Override
        public ConversationsUser createFromParcel(Parcel source) {
            Intrinsics.checkParameterIsNotNull(source, "source");
            return new ConversationsUser(source);
        }

        @Override
        public ConversationsUser[] newArray(int size) {
            return new ConversationsUser[size];
        }
    };

    /**
     * The public constructor rejects a null view, while the private no-argument constructor leaves
     * view null.
     */
    public static final class ViewHolder {
        public PaymentMethodsView3 view;

        private ViewHolder() {
        }

        public ViewHolder(PaymentMethodsView3 view) {
            Intrinsics.checkParameterIsNotNull(view, "view");
            this.view = view;
        }
    }

    public String userId;
    public String chatId;
    public String sendbirdId;
    public String avatarImage;
    public String userName;
    public String phoneNumber;

    /**
     * Each argument is null-checked before assignment, so an instance built through here never
     * starts with a null field.
     */
    private ConversationsUser(String userId, String chatId, String sendbirdId, String avatarImage, String userName, String phoneNumber) {
        Intrinsics.checkParameterIsNotNull(userId, "userId");
        Intrinsics.checkParameterIsNotNull(chatId, "chatId");
        Intrinsics.checkParameterIsNotNull(sendbirdId, "sendbirdId");
        Intrinsics.checkParameterIsNotNull(avatarImage, "avatarImage");
        Intrinsics.checkParameterIsNotNull(userName, "userName");
        Intrinsics.checkParameterIsNotNull(phoneNumber, "phoneNumber");
        this.userId = userId;
        this.chatId = chatId;
        this.sendbirdId = sendbirdId;
        this.avatarImage = avatarImage;
        this.userName = userName;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Writes the fields in constructor order, and the parcel constructor reads them back in
        // exactly this order; reordering either side shifts every value into the wrong field.
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeString(this.userId);
        parcel.writeString(this.chatId);
        parcel.writeString(this.sendbirdId);
        parcel.writeString(this.avatarImage);
        parcel.writeString(this.userName);
        parcel.writeString(this.phoneNumber);
    }

    // Each set bit in defaultsMask replaces the matching argument with an empty string.
    public ConversationsUser(String userId, String chatId, String sendbirdId, String avatarImage, String userName, String phoneNumber, int defaultsMask) {
        // Bit n (counting from 0) selects the n-th parameter, so mask 5 (binary 101) blanks userId
        // and sendbirdId and keeps the other four. A blanked argument may be null, because it is
        // replaced before the private constructor's null checks run.
        this((defaultsMask & 1) != 0 ? "" : userId, (defaultsMask & 2) != 0 ? "" : chatId, (defaultsMask & 4) != 0 ? "" : sendbirdId, (defaultsMask & 8) != 0 ? "" : avatarImage, (defaultsMask & 16) != 0 ? "" : userName, (defaultsMask & 32) != 0 ? "" : phoneNumber);
    }

    public ConversationsUser() {
        // 63 sets all six low bits, so every field becomes an empty string and the null arguments
        // never reach the null checks.
        this(null, null, null, null, null, null, 63);
    }

    // Reads the next string from the parcel, which must not be null.
    private static String readNonNullString(Parcel parcel) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        String readString = parcel.readString();
        // A null read from the parcel makes this check throw instead of returning null.
        Intrinsics.checkExpressionValueIsNotNull(readString, "parcel.readString()");
        return readString;
    }

    public ConversationsUser(Parcel parcel) {
        // Java evaluates arguments left to right, so the six reads consume the parcel in the same
        // order writeToParcel wrote the fields.
        this(readNonNullString(parcel), readNonNullString(parcel), readNonNullString(parcel), readNonNullString(parcel), readNonNullString(parcel), readNonNullString(parcel));
    }

    @Override
    public final boolean equals(Object obj) {
        // Compares all six fields with null-safe equality, so two separate instances holding the
        // same strings are equal.
        return this == obj || ((obj instanceof ConversationsUser) && Intrinsics.areEqual(this.userId, ((ConversationsUser) obj).userId) && Intrinsics.areEqual(this.chatId, ((ConversationsUser) obj).chatId) && Intrinsics.areEqual(this.sendbirdId, ((ConversationsUser) obj).sendbirdId) && Intrinsics.areEqual(this.avatarImage, ((ConversationsUser) obj).avatarImage) && Intrinsics.areEqual(this.userName, ((ConversationsUser) obj).userName) && Intrinsics.areEqual(this.phoneNumber, ((ConversationsUser) obj).phoneNumber));
    }

    @Override
    public final int hashCode() {
        String str = this.userId;
        int i = 0;
        // Combines the fields in declaration order with multiplier 31 and counts a null field as
        // 0. With all fields empty, every term is 0 and the result is 0.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String value = this.chatId;
        hashCode = (hashCode + (value != null ? value.hashCode() : 0)) * 31;
        str = this.sendbirdId;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        value = this.avatarImage;
        hashCode = (hashCode + (value != null ? value.hashCode() : 0)) * 31;
        str = this.userName;
        hashCode = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        value = this.phoneNumber;
        if (value != null) {
            i = value.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        // Prints every field, including phoneNumber, verbatim.
        return "ConversationsUser(userId=" + this.userId + ", chatId=" + this.chatId + ", sendbirdId=" + this.sendbirdId + ", avatarImage=" + this.avatarImage + ", userName=" + this.userName + ", phoneNumber=" + this.phoneNumber + ")";
    }
}
