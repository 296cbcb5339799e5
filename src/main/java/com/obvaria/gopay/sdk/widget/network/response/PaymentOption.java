/*
 * Describes one saved payment option with its priority, default flag, type, id, token, optional
 * card Metadata and icon, and passes it between components as a Parcelable. writeToParcel writes
 * the fields in constructor order, and the metadata is nested through its own Parcelable methods.
 * copy$default makes an altered copy while keeping the fields picked by a bit mask. equals and
 * hashCode both cover all seven fields.
 */
package com.obvaria.gopay.sdk.widget.network.response;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class PaymentOption implements Parcelable {
    @SerializedName("priority")
    public final int priority;
    @SerializedName("is_default")
    public boolean isDefault;
    @SerializedName("type")
    public final String type;
    @SerializedName("id")
    public final String id;
    @SerializedName("token")
    public final String token;
    @SerializedName("metadata")
    public final Metadata metadata;
    @SerializedName("cardIcon")
    public final int cardIcon;

    public PaymentOption(int priority, boolean isDefault, String type, String id, String token, Metadata metadata,
            int cardIcon) {
        // type, id and token must be non-null or these checks throw, and that includes values read
        // from a Parcel. metadata may be null.
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(token, "token");
        this.priority = priority;
        this.isDefault = isDefault;
        this.type = type;
        this.id = id;
        this.token = token;
        this.metadata = metadata;
        this.cardIcon = cardIcon;
    }

    public PaymentOption(String type, String id, String token) {
        // Defaults: priority 100, not default, no metadata, icon 0.
        this(100, false, type, id, token, null, 0);
    }

    public PaymentOption(Parcel parcel) {
        // Reads in writeToParcel's order. Metadata is loaded with its own class loader, and a null
        // metadata written by writeParcelable comes back as null.
        this(parcel.readInt(), parcel.readByte() != 0, parcel.readString(), parcel.readString(), parcel.readString(),
                (Metadata) parcel.readParcelable(Metadata.class.getClassLoader()), parcel.readInt());
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeInt(priority);
        parcel.writeByte(isDefault ? (byte) 1 : (byte) 0);
        parcel.writeString(type);
        parcel.writeString(id);
        parcel.writeString(token);
        // flags is passed on to Metadata.writeToParcel.
        parcel.writeParcelable(metadata, flags);
        parcel.writeInt(cardIcon);
    }

    /**
     * Each set mask bit keeps that field from paymentOption and ignores the argument: 1 priority,
     * 2 isDefault, 4 type, 8 id, 16 token, 32 metadata, 64 cardIcon. Example: mask 125 (127 minus
     * 2) copies everything except isDefault, which comes from the argument.
     */
    public static PaymentOption copy$default(PaymentOption paymentOption, int priority, boolean isDefault, String type,
            String id, String token, Metadata metadata, int cardIcon, int mask) {
        return new PaymentOption((mask & 1) != 0 ? paymentOption.priority : priority, (mask & 2) != 0
                ? paymentOption.isDefault : isDefault, (mask & 4) != 0 ? paymentOption.type : type,
                (mask & 8) != 0 ? paymentOption.id : id, (mask & 16) != 0 ? paymentOption.token : token,
                (mask & 32) != 0 ? paymentOption.metadata : metadata,
                (mask & 64) != 0 ? paymentOption.cardIcon : cardIcon);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PaymentOption)) {
            return false;
        }
        PaymentOption paymentOption = (PaymentOption) other;
        return priority == paymentOption.priority && isDefault == paymentOption.isDefault &&
                Intrinsics.areEqual(type, paymentOption.type) &&
                Intrinsics.areEqual(id, paymentOption.id) &&
                Intrinsics.areEqual(token, paymentOption.token) &&
                Intrinsics.areEqual(metadata, paymentOption.metadata) &&
                cardIcon == paymentOption.cardIcon;
    }

    @Override
    public final int hashCode() {
        // Hashing starts with priority, folds in each later field with a multiply by 31, and a
        // null string or metadata adds 0. cardIcon is added last without a final multiply.
        int priorityHash = priority * 31;
        int defaultHash = (priorityHash + (this.isDefault ? 1 : 0)) * 31;
        String type = this.type;
        int metadataHash = 0;
        int typeHash = (defaultHash + (type != null ? type.hashCode() : 0)) * 31;
        String id = this.id;
        int idHash = (typeHash + (id != null ? id.hashCode() : 0)) * 31;
        String token = this.token;
        int tokenHash = (idHash + (token != null ? token.hashCode() : 0)) * 31;
        Metadata metadata = this.metadata;
        if (metadata != null) {
            metadataHash = metadata.hashCode();
        }
        return ((tokenHash + metadataHash) * 31) + cardIcon;
    }

    @Override
    public final String toString() {
        return "PaymentOption(priority=" + priority + ", isDefault=" + isDefault + ", type=" + type + ", id=" + id
                + ", token=" + token + ", metadata=" + metadata + ", cardIcon=" + cardIcon + ")";
    }

    /**
     * Android uses this to rebuild PaymentOption objects from a Parcel and to allocate typed
     * arrays.
     */
    public static final class PaymentOptionCreator implements Creator {
        private PaymentOptionCreator() {
        }

        public PaymentOptionCreator(byte defaultConstructorMarker) {
            this();
        }

        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new PaymentOption(parcel);
        }

        @Override
        public final Object[] newArray(int size) {
            return new PaymentOption[size];
        }
    }

    /**
     * Android looks up the creator through this static field name.
     */
    public static final PaymentOptionCreator CREATOR = new PaymentOptionCreator((byte) 0);
}
