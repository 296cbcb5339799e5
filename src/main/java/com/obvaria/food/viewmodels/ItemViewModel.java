/*
 * Holds one ordered item's name, quantity, availability and old and new prices as an immutable
 * value that can be passed through an Android Parcel. writeToParcel and
 * ItemViewModelCreator.createFromParcel must keep the same field order: name, quantity,
 * availability, price-changed flag, old price, new price. equals, hashCode and toString cover all
 * six fields, so two items match only when every field matches.
 */
package com.obvaria.food.viewmodels;

import kotlin.jvm.internal.Intrinsics;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint({"ParcelCreator"})
public final class ItemViewModel implements Parcelable {
    // Android looks up this static CREATOR field to rebuild instances, and ReorderCardViewModel
    // also calls it directly when reading its item list.
    public static final Creator CREATOR = new ItemViewModelCreator();
    private final boolean isPriceChanged;
    private final int oldPrice;
    private final int newPrice;
    public final String name;
    public final int quantity;
    public final boolean isAvailable;

    // Backs the public no-argument constructor with an empty name, zero quantity and prices, and
    // both flags false.
    private ItemViewModel(byte unused) {
        this("", 0, false, false,
            0, 0);
    }

    public String toString() {
        return "ItemViewModel(name=" + this.name + ", quantity=" + this.quantity + ", isAvailable=" + this.isAvailable + ", isPriceChanged=" + this.isPriceChanged + ", oldPrice=" + this.oldPrice + ", newPrice=" + this.newPrice + ")";
    }

    public int hashCode() {
        String nameValue = this.name;
        // Folds the fields in equals order with a multiplier of 31; a boolean adds 1 when true and
        // 0 when false.
        int result = (((nameValue != null ? nameValue.hashCode() : 0) * 31 + this.quantity) * 31 + (this.isAvailable ? 1 : 0)) * 31 + (this.isPriceChanged ? 1 : 0);
        return (result * 31 + this.oldPrice) * 31 + this.newPrice;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ItemViewModel) {
                ItemViewModel model = (ItemViewModel)other;
                if (Intrinsics.areEqual(this.name, model.name) && this.quantity == model.quantity && this.isAvailable == model.isAvailable && this.isPriceChanged == model.isPriceChanged && this.oldPrice == model.oldPrice && this.newPrice == model.newPrice) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public ItemViewModel(String name, int quantity, boolean isAvailable, boolean isPriceChanged,
        int oldPrice, int newPrice) {
        super();
        // A null name throws here, so name is never null after construction.
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.quantity = quantity;
        this.isAvailable = isAvailable;
        this.isPriceChanged = isPriceChanged;
        this.oldPrice = oldPrice;
        this.newPrice = newPrice;
    }

    public ItemViewModel() {
        this((byte)0);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "parcel");
        dest.writeString(this.name);
        dest.writeInt(this.quantity);
        // Booleans go into the parcel as ints, 1 for true and 0 for false, and the reader turns
        // any non-zero value back into true.
        dest.writeInt(this.isAvailable ? 1 : 0);
        dest.writeInt(this.isPriceChanged ? 1 : 0);
        dest.writeInt(this.oldPrice);
        dest.writeInt(this.newPrice);
    }

    public static final class ItemViewModelCreator implements Creator {
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // Java evaluates these arguments left to right, so each read consumes the next value
            // in the order writeToParcel wrote it; reordering either side would shift every later
            // field.
            return new ItemViewModel(parcel.readString(), parcel.readInt(), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt(), parcel.readInt());
        }

        public Object[] newArray(int size) {
            return new ItemViewModel[size];
        }
    }
}
