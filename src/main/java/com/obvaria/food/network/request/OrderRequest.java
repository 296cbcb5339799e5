/*
 * Describes a food order to be placed: restaurant, pickup and drop-off names, addresses,
 * coordinates and notes, an estimated cart price as text, the ordered items, payment type, voucher
 * and optional analytics. It serves as a Gson-mapped body and as a Parcelable, so it can be passed
 * between Android components. writeToParcel and OrderRequestCreator must read and write fields in
 * exactly the same order; adding or moving a field means changing both. The item list is parceled
 * as a count followed by each item, and the analytics as a presence flag followed by its fields.
 */
package com.obvaria.food.network.request;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import com.obvaria.food.network.response.OrderedItemResponse;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class OrderRequest implements Parcelable {
    @SerializedName("restaurantId")
    private final String restaurantId;
    @SerializedName("originName")
    private final String originName;
    @SerializedName("originAddress")
    private final String originAddress;
    @SerializedName("originNote")
    private final String originNote;
    @SerializedName("originLatLong")
    private final String originLatLong;
    @SerializedName("destinationAddress")
    private final String destinationAddress;
    @SerializedName("destinationName")
    private final String destinationName;
    @SerializedName("destinationLatLong")
    private final String destinationLatLong;
    @SerializedName("destinationNote")
    private final String destinationNote;
    @SerializedName("cartPriceEstimated")
    private final String cartPriceEstimated;
    @SerializedName("items")
    private final List<OrderedItemResponse> items;
    @SerializedName("paymentType")
    private final int paymentType;
    @SerializedName("voucherId")
    private final String voucherId;
    @SerializedName("analytics")
    private final OrderRequestAnalytics orderRequestAnalytics;
    /**
     * Android looks up this static CREATOR field by name to rebuild instances from a Parcel.
     */
    public static final Creator CREATOR = new OrderRequestCreator();

    public static final class OrderRequestCreator implements Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            // Reads the ten strings in the order writeToParcel wrote them, from restaurantId
            // through cartPriceEstimated.
            Intrinsics.checkNotNullParameter(in, "in");
            String restaurantId = in.readString();
            String originName = in.readString();
            String originAddress = in.readString();
            String originNote = in.readString();
            String originLatLong = in.readString();
            String destinationAddress = in.readString();
            String destinationName = in.readString();
            String destinationLatLong = in.readString();
            String destinationNote = in.readString();
            String cartPriceEstimated = in.readString();
            // Item count written by writeToParcel. A count of 0 yields an empty list; a negative
            // count makes the ArrayList constructor throw before the loop runs.
            int readInt = in.readInt();
            ArrayList items = new ArrayList(readInt);
            for (int i = 0; i != readInt; i++) {
                // Each item is rebuilt by OrderedItemResponse's own CREATOR, which consumes
                // exactly the bytes its writeToParcel produced.
                items.add(OrderedItemResponse.CREATOR.createFromParcel(in));
            }
            // Java evaluates arguments left to right, so paymentType, then voucherId, then the
            // analytics presence flag are read in writer order. A flag of 0 means no analytics
            // followed and gives null.
            return new OrderRequest(restaurantId, originName, originAddress, originNote, originLatLong, destinationAddress, destinationName, destinationLatLong, destinationNote, cartPriceEstimated, items, in.readInt(), in.readString(), in.readInt() != 0 ? (OrderRequestAnalytics) OrderRequestAnalytics.CREATOR.createFromParcel(in) : null);
        }

        @Override
        public final Object[] newArray(int size) {
            // Lets Android allocate typed arrays when unparceling lists of requests.
            return new OrderRequest[size];
        }
    }

    @Override
    public final int describeContents() {
        // 0 signals that no file descriptors are written into the parcel.
        return 0;
    }

    /**
     * Nine fields are checked non-null. originNote, destinationNote, voucherId and
     * orderRequestAnalytics may be null, and writeToParcel and the parcel reader handle nulls in
     * them.
     */
    public OrderRequest(String restaurantId, String originName, String originAddress, String originNote, String originLatLong, String destinationAddress, String destinationName, String destinationLatLong, String destinationNote, String cartPriceEstimated, List<OrderedItemResponse> items, int paymentType, String voucherId, OrderRequestAnalytics orderRequestAnalytics) {
        Intrinsics.checkNotNullParameter(restaurantId, "restaurantId");
        Intrinsics.checkNotNullParameter(originName, "originName");
        Intrinsics.checkNotNullParameter(originAddress, "originAddress");
        Intrinsics.checkNotNullParameter(originLatLong, "originLatLong");
        Intrinsics.checkNotNullParameter(destinationAddress, "destinationAddress");
        Intrinsics.checkNotNullParameter(destinationName, "destinationName");
        Intrinsics.checkNotNullParameter(destinationLatLong, "destinationLatLong");
        Intrinsics.checkNotNullParameter(cartPriceEstimated, "cartPriceEstimated");
        Intrinsics.checkNotNullParameter(items, "items");
        this.restaurantId = restaurantId;
        this.originName = originName;
        this.originAddress = originAddress;
        this.originNote = originNote;
        this.originLatLong = originLatLong;
        this.destinationAddress = destinationAddress;
        this.destinationName = destinationName;
        this.destinationLatLong = destinationLatLong;
        this.destinationNote = destinationNote;
        this.cartPriceEstimated = cartPriceEstimated;
        this.items = items;
        this.paymentType = paymentType;
        this.voucherId = voucherId;
        this.orderRequestAnalytics = orderRequestAnalytics;
    }

    // Same as the full constructor, without an origin note.
    public OrderRequest(String restaurantId, String originName, String originAddress, String originLatLong, String destinationAddress, String destinationName, String destinationLatLong, String destinationNote, String cartPriceEstimated, List items, int paymentType, String voucherId, OrderRequestAnalytics orderRequestAnalytics) {
        // Passes null as originNote. The raw-typed items list goes through unchecked, and the full
        // constructor still rejects a null list.
        this(restaurantId, originName, originAddress, null, originLatLong, destinationAddress, destinationName, destinationLatLong, destinationNote, cartPriceEstimated, items, paymentType, voucherId, orderRequestAnalytics);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OrderRequest)) {
            return false;
        }
        OrderRequest orderRequest = (OrderRequest) other;
        // Compares all fourteen fields, paymentType with == and the rest null-safely.
        return Intrinsics.areEqual(this.restaurantId, orderRequest.restaurantId) && Intrinsics.areEqual(this.originName, orderRequest.originName) && Intrinsics.areEqual(this.originAddress, orderRequest.originAddress) && Intrinsics.areEqual(this.originNote, orderRequest.originNote) && Intrinsics.areEqual(this.originLatLong, orderRequest.originLatLong) && Intrinsics.areEqual(this.destinationAddress, orderRequest.destinationAddress) && Intrinsics.areEqual(this.destinationName, orderRequest.destinationName) && Intrinsics.areEqual(this.destinationLatLong, orderRequest.destinationLatLong) && Intrinsics.areEqual(this.destinationNote, orderRequest.destinationNote) && Intrinsics.areEqual(this.cartPriceEstimated, orderRequest.cartPriceEstimated) && Intrinsics.areEqual(this.items, orderRequest.items) && this.paymentType == orderRequest.paymentType && Intrinsics.areEqual(this.voucherId, orderRequest.voucherId) && Intrinsics.areEqual(this.orderRequestAnalytics, orderRequest.orderRequestAnalytics);
    }

    @Override
    public final int hashCode() {
        String restaurantId = this.restaurantId;
        int i = 0;
        // Folds the ten string fields in declaration order with multiplier 31 and ends with one
        // more *31, ready for items to be added.
        int headHash = (((((((((((((((((((restaurantId != null ? restaurantId.hashCode() : 0) * 31) + (this.originName != null ? this.originName.hashCode() : 0)) * 31) + (this.originAddress != null ? this.originAddress.hashCode() : 0)) * 31) + (this.originNote != null ? this.originNote.hashCode() : 0)) * 31) + (this.originLatLong != null ? this.originLatLong.hashCode() : 0)) * 31) + (this.destinationAddress != null ? this.destinationAddress.hashCode() : 0)) * 31) + (this.destinationName != null ? this.destinationName.hashCode() : 0)) * 31) + (this.destinationLatLong != null ? this.destinationLatLong.hashCode() : 0)) * 31) + (this.destinationNote != null ? this.destinationNote.hashCode() : 0)) * 31) + (this.cartPriceEstimated != null ? this.cartPriceEstimated.hashCode() : 0)) * 31;
        List<OrderedItemResponse> items = this.items;
        // paymentType ends up multiplied by 31*31 = 961, since two more factors of 31 follow it,
        // so a payment type of 2 instead of 1 shifts the hash by 961.
        int tailHash = (((((headHash + (items != null ? items.hashCode() : 0)) * 31) + this.paymentType) * 31) + (this.voucherId != null ? this.voucherId.hashCode() : 0)) * 31;
        OrderRequestAnalytics orderRequestAnalytics = this.orderRequestAnalytics;
        if (orderRequestAnalytics != null) {
            i = orderRequestAnalytics.hashCode();
        }
        // A null analytics object contributes 0.
        return tailHash + i;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("OrderRequest(restaurantId=");
        sb.append(this.restaurantId);
        sb.append(", originName=");
        sb.append(this.originName);
        sb.append(", originAddress=");
        sb.append(this.originAddress);
        sb.append(", originNote=");
        sb.append(this.originNote);
        sb.append(", originLatLong=");
        sb.append(this.originLatLong);
        sb.append(", destinationAddress=");
        sb.append(this.destinationAddress);
        sb.append(", destinationName=");
        sb.append(this.destinationName);
        sb.append(", destinationLatLong=");
        sb.append(this.destinationLatLong);
        sb.append(", destinationNote=");
        sb.append(this.destinationNote);
        sb.append(", cartPriceEstimated=");
        sb.append(this.cartPriceEstimated);
        sb.append(", items=");
        sb.append(this.items);
        sb.append(", paymentType=");
        sb.append(this.paymentType);
        sb.append(", voucherId=");
        sb.append(this.voucherId);
        sb.append(", orderRequestAnalytics=");
        sb.append(this.orderRequestAnalytics);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.restaurantId);
        parcel.writeString(this.originName);
        parcel.writeString(this.originAddress);
        parcel.writeString(this.originNote);
        parcel.writeString(this.originLatLong);
        parcel.writeString(this.destinationAddress);
        parcel.writeString(this.destinationName);
        parcel.writeString(this.destinationLatLong);
        parcel.writeString(this.destinationNote);
        parcel.writeString(this.cartPriceEstimated);
        List<OrderedItemResponse> list = this.items;
        // The size goes first so the reader knows how many items to read. items is non-null here
        // because the constructor rejects null.
        parcel.writeInt(list.size());
        for (OrderedItemResponse item : list) {
            // Flags are fixed at 0 for each nested item, whatever flags this method received.
            item.writeToParcel(parcel, 0);
        }
        parcel.writeInt(this.paymentType);
        parcel.writeString(this.voucherId);
        OrderRequestAnalytics orderRequestAnalytics = this.orderRequestAnalytics;
        if (orderRequestAnalytics != null) {
            // 1 marks analytics present; the reader uses this int to decide whether to call
            // OrderRequestAnalytics.CREATOR.
            parcel.writeInt(1);
            orderRequestAnalytics.writeToParcel(parcel, 0);
            return;
        }
        // 0 marks absent analytics, and nothing more is written after it.
        parcel.writeInt(0);
    }
}
