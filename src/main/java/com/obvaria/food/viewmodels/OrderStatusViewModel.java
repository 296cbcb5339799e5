/*
 * Pairs an OrderStatusColor with a status label as an immutable Parcelable value. writeToParcel
 * writes the color's constant name and then the label, and OrderStatusViewModelCreator reads both
 * back in that order. ReorderCardViewModel nests this two-string layout inside its own parcel.
 */
package com.obvaria.food.viewmodels;

import kotlin.jvm.internal.Intrinsics;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint({"ParcelCreator"})
public final class OrderStatusViewModel implements Parcelable {
    public final OrderStatusColor orderStatusColor;
    public final String orderStatusName;

    public static final Creator CREATOR = new OrderStatusViewModelCreator();

    public String toString() {
        return "OrderStatusViewModel(orderStatusColor=" + this.orderStatusColor + ", orderStatusName=" + this.orderStatusName + ")";
    }

    public int hashCode() {
        OrderStatusColor color = this.orderStatusColor;
        int result = (color != null ? color.hashCode() : 0) * 31;
        String statusName = this.orderStatusName;
        return result + (statusName != null ? statusName.hashCode() : 0);
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof OrderStatusViewModel) {
                OrderStatusViewModel model = (OrderStatusViewModel)other;
                if (Intrinsics.areEqual(this.orderStatusColor, model.orderStatusColor) && Intrinsics.areEqual(this.orderStatusName, model.orderStatusName)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public OrderStatusViewModel(OrderStatusColor orderStatusColor, String orderStatusName) {
        super();
        // Both arguments must be non-null; a null throws before any field is set.
        Intrinsics.checkNotNullParameter(orderStatusColor, "orderStatusColor");
        Intrinsics.checkNotNullParameter(orderStatusName, "orderStatusName");
        this.orderStatusColor = orderStatusColor;
        this.orderStatusName = orderStatusName;
    }

    public OrderStatusViewModel() {
        this((byte)0);
    }

    // Supplies the empty state, DEFAULT color and an empty label, used by the no-argument
    // constructor and by ReorderCardViewModel's empty state.
    public OrderStatusViewModel(byte unused) {
        this(OrderStatusColor.DEFAULT, "");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Uses the same name-based encoding as OrderStatusColor.writeToParcel, so the creator can
        // decode it with Enum.valueOf without going through OrderStatusColor.CREATOR.
        parcel.writeString(this.orderStatusColor.name());
        parcel.writeString(this.orderStatusName);
    }

    public static final class OrderStatusViewModelCreator implements Creator {
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // The color is read first because it was written first; an unknown name makes
            // Enum.valueOf throw.
            return new OrderStatusViewModel(
                (OrderStatusColor)Enum.valueOf(OrderStatusColor.class, parcel.readString()),
                parcel.readString());
        }

        public Object[] newArray(int size) {
            return new OrderStatusViewModel[size];
        }
    }
}
