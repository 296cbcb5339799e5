/*
 * Carries the data of one order card: restaurant details, an OrderStatusViewModel, the
 * ItemViewModel list, amounts, date, serving flag and order number. writeToParcel flattens it into
 * a Parcel by writing its own strings and ints and delegating the nested status and each item to
 * their writeToParcel. ReorderCardViewModelCreator reads the same sequence back through
 * OrderStatusViewModel.CREATOR and ItemViewModel.CREATOR. The write and read orders must stay
 * identical, because a parcel holds no field names and any mismatch shifts every later value.
 */
package com.obvaria.food.viewmodels;

import kotlin.jvm.internal.Intrinsics;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.EmptyList;

@SuppressLint({"ParcelCreator"})
public final class ReorderCardViewModel implements Parcelable {
    public final String name;
    public final String restaurantId;
    public final String restaurantImgUrl;
    public final OrderStatusViewModel orderStatus;
    public final List<ItemViewModel> orders;
    // Stored as given and independent of orders.size(); nothing here derives one from the other.
    public final int itemAmount;
    public final int totalTransaction;
    public final String transactionDate;
    public final boolean isServingNow;
    public final String orderNumber;

    public static final Creator CREATOR = new ReorderCardViewModelCreator();

    public String toString() {
        return "ReorderCardViewModel(name=" + this.name + ", restaurantId=" + this.restaurantId + ", restaurantImgUrl=" + this.restaurantImgUrl + ", orderStatus=" + this.orderStatus + ", orders=" + this.orders + ", itemAmount=" + this.itemAmount + ", totalTransaction=" + this.totalTransaction + ", transactionDate=" + this.transactionDate + ", isServingNow=" + this.isServingNow + ", orderNumber=" + this.orderNumber + ")";
    }

    public int hashCode() {
        String text = this.name;
        int result = (text != null ? text.hashCode() : 0) * 31;
        text = this.restaurantId;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.restaurantImgUrl;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        OrderStatusViewModel status = this.orderStatus;
        result = (result + (status != null ? status.hashCode() : 0)) * 31;
        List<ItemViewModel> items = this.orders;
        // orders contributes through List.hashCode, which combines each ItemViewModel's hashCode
        // in list order, so the same items in another order hash differently.
        result = (((result + (items != null ? items.hashCode() : 0)) * 31 + this.itemAmount) * 31 + this.totalTransaction) * 31;
        text = this.transactionDate;
        result = (result + (text != null ? text.hashCode() : 0)) * 31 + (this.isServingNow ? 1 : 0);
        result *= 31;
        text = this.orderNumber;
        return result + (text != null ? text.hashCode() : 0);
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ReorderCardViewModel) {
                ReorderCardViewModel model = (ReorderCardViewModel)other;
                if (Intrinsics.areEqual(this.name, model.name) && Intrinsics.areEqual(this.restaurantId, model.restaurantId) && Intrinsics.areEqual(this.restaurantImgUrl, model.restaurantImgUrl) && Intrinsics.areEqual(this.orderStatus, model.orderStatus) && Intrinsics.areEqual(this.orders, model.orders) && this.itemAmount == model.itemAmount && this.totalTransaction == model.totalTransaction && Intrinsics.areEqual(this.transactionDate, model.transactionDate) && this.isServingNow == model.isServingNow && Intrinsics.areEqual(this.orderNumber, model.orderNumber)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public ReorderCardViewModel(String name, String restaurantId, String restaurantImgUrl,
        OrderStatusViewModel orderStatus, List<ItemViewModel> orders, int itemAmount,
        int totalTransaction, String transactionDate, boolean isServingNow, String orderNumber) {
        super();
        // Every reference argument is checked, so no reference field is ever null; the int and
        // boolean fields take any value, negatives included.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(restaurantId, "restaurantId");
        Intrinsics.checkNotNullParameter(restaurantImgUrl, "restaurantImgUrl");
        Intrinsics.checkNotNullParameter(orderStatus, "orderStatus");
        Intrinsics.checkNotNullParameter(orders, "orders");
        Intrinsics.checkNotNullParameter(transactionDate, "transactionDate");
        Intrinsics.checkNotNullParameter(orderNumber, "orderNumber");
        this.name = name;
        this.restaurantId = restaurantId;
        this.restaurantImgUrl = restaurantImgUrl;
        this.orderStatus = orderStatus;
        this.orders = orders;
        this.itemAmount = itemAmount;
        this.totalTransaction = totalTransaction;
        this.transactionDate = transactionDate;
        this.isServingNow = isServingNow;
        this.orderNumber = orderNumber;
    }

    public ReorderCardViewModel() {
        this((byte)0);
    }

    // The empty state: empty strings, the DEFAULT status, Kotlin's shared EmptyList, zeros and
    // false.
    private ReorderCardViewModel(byte unused) {
        this("", "", "", new OrderStatusViewModel((byte)0), EmptyList.INSTANCE, 0, 0, "", false, "");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.name);
        parcel.writeString(this.restaurantId);
        parcel.writeString(this.restaurantImgUrl);
        // The nested status goes inline as two strings, its color name and label, with no length
        // prefix.
        this.orderStatus.writeToParcel(parcel, 0);
        Collection<ItemViewModel> items = this.orders;
        // The item count comes before the items so the reader knows how many to read; for example,
        // two items are written as the int 2 followed by two blocks of one string and five ints
        // each.
        parcel.writeInt(items.size());
        for (ItemViewModel item : items) {
            item.writeToParcel(parcel, 0);
        }

        parcel.writeInt(this.itemAmount);
        parcel.writeInt(this.totalTransaction);
        parcel.writeString(this.transactionDate);
        // Written as 1 or 0 and read back as true for any non-zero int.
        parcel.writeInt(this.isServingNow ? 1 : 0);
        parcel.writeString(this.orderNumber);
    }

    public static final class ReorderCardViewModelCreator implements Creator {
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            String name = parcel.readString();
            String restaurantId = parcel.readString();
            String restaurantImgUrl = parcel.readString();
            // Calls the nested creator directly so it consumes exactly the two strings
            // writeToParcel wrote for the status.
            OrderStatusViewModel orderStatus = (OrderStatusViewModel)OrderStatusViewModel.CREATOR.createFromParcel(parcel);
            int count = parcel.readInt();
            // A negative count makes the ArrayList constructor throw IllegalArgumentException
            // before the loop; a count of 0 yields an empty list.
            ArrayList<ItemViewModel> items = new ArrayList<>(count);

            for(int index = 0; index != count; ++index) {
                items.add((ItemViewModel) ItemViewModel.CREATOR.createFromParcel(parcel));
            }

            // Java evaluates these arguments left to right, so the remaining reads happen in the
            // order itemAmount, totalTransaction, transactionDate, isServingNow, orderNumber,
            // matching the writes.
            return new ReorderCardViewModel(name, restaurantId, restaurantImgUrl, orderStatus, items,
                parcel.readInt(), parcel.readInt(), parcel.readString(), parcel.readInt() != 0, parcel.readString());
        }

        public Object[] newArray(int size) {
            return new ReorderCardViewModel[size];
        }
    }
}
