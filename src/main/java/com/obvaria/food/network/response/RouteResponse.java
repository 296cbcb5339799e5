/*
 * Holds one route as Gson reads it from JSON, using the @SerializedName keys, and lets Android
 * components pass it along as a Parcelable. Gson can use the public no-argument constructor, so
 * keys absent from the JSON keep that constructor's defaults: null fields, an empty item list,
 * zero prices and false for isFree. writeToParcel and Creator.createFromParcel handle the fields
 * in exactly the same order, and a change to one must be made in the other too. equals, hashCode
 * and toString each cover all twenty fields.
 */
package com.obvaria.food.network.response;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.EmptyList;

import app.core.ActivityLayout;
public final class RouteResponse implements Parcelable, ActivityLayout {
    /**
     * Android rebuilds instances from a parcel by looking up this static field by name, so it must
     * stay public, static and named CREATOR.
     */
    public static final Parcelable.Creator CREATOR = new Creator();
    @SerializedName("merchantId")
    public final Integer merchantId;
    /**
     * The constructor rejects a null list, and writeToParcel calls size() on it directly.
     */
    @SerializedName("routeItems")
    public final List<RouteItemResponse> items;
    @SerializedName("originName")
    public final String originName;
    @SerializedName("originAddress")
    private final String originAddress;
    @SerializedName("originNote")
    private final String originNote;
    @SerializedName("latLongOrigin")
    final String originLatLong;
    @SerializedName("destinationName")
    public final String destinationName;
    @SerializedName("destinationAddress")
    private final String destinationAddress;
    @SerializedName("destinationNote")
    private final String destinationNote;
    @SerializedName("latLongDestination")
    public final String destinationLatLong;
    @SerializedName("routePolyline")
    private final String routePolyline;
    @SerializedName("estimatedPrice")
    final long estimatedPrice;
    @SerializedName("shoppingActualPrice")
    final long actualPrice;
    @SerializedName("originContactName")
    private final String originContactName;
    @SerializedName("destinationContactPhone")
    private final String destinationContactPhone;
    @SerializedName("destinationContactName")
    private final String destinationContactName;
    @SerializedName("originContactPhone")
    private final String originContactPhone;
    @SerializedName("item")
    private final String item;
    @SerializedName("isFree")
    private final boolean isFree;
    /**
     * This field is filled from the "serviceType" key and, unlike the others, is not final. In the
     * constructor, equals, hashCode, toString and the parcel it comes second, right after
     * merchantId.
     */
    @SerializedName("serviceType")
    private Integer price;

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals. The longs
            // and the boolean are compared with ==, so one differing field makes the instances
            // unequal.
            if ((other instanceof RouteResponse) && Intrinsics.areEqual(this.merchantId, ((RouteResponse) other).merchantId) && Intrinsics.areEqual(this.price, ((RouteResponse) other).price) && Intrinsics.areEqual(this.items, ((RouteResponse) other).items) && Intrinsics.areEqual(this.originName, ((RouteResponse) other).originName) && Intrinsics.areEqual(this.originAddress, ((RouteResponse) other).originAddress) && Intrinsics.areEqual(this.originNote, ((RouteResponse) other).originNote) && Intrinsics.areEqual(this.originLatLong, ((RouteResponse) other).originLatLong) && Intrinsics.areEqual(this.destinationName, ((RouteResponse) other).destinationName) && Intrinsics.areEqual(this.destinationAddress, ((RouteResponse) other).destinationAddress) && Intrinsics.areEqual(this.destinationNote, ((RouteResponse) other).destinationNote) && Intrinsics.areEqual(this.destinationLatLong, ((RouteResponse) other).destinationLatLong) && Intrinsics.areEqual(this.routePolyline, ((RouteResponse) other).routePolyline) && this.estimatedPrice == ((RouteResponse) other).estimatedPrice && this.actualPrice == ((RouteResponse) other).actualPrice && Intrinsics.areEqual(this.originContactName, ((RouteResponse) other).originContactName) && Intrinsics.areEqual(this.destinationContactPhone, ((RouteResponse) other).destinationContactPhone) && Intrinsics.areEqual(this.destinationContactName, ((RouteResponse) other).destinationContactName) && Intrinsics.areEqual(this.originContactPhone, ((RouteResponse) other).originContactPhone) && Intrinsics.areEqual(this.item, ((RouteResponse) other).item) && this.isFree == ((RouteResponse) other).isFree) {
                return true;
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // i stays 0 and is used only as the null fallback for item.
        int i = 0;
        Integer merchantId = this.merchantId;
        // The hash multiplies the running result by 31 and adds the next field, with null counted
        // as 0, in the same field order as equals. With every field null or zero and isFree false
        // the result is 0; with isFree true it is 1.
        int result = (merchantId != null ? merchantId.hashCode() : 0) * 31;
        Integer price = this.price;
        result = ((price != null ? price.hashCode() : 0) + result) * 31;
        List<RouteItemResponse> items = this.items;
        result = ((items != null ? items.hashCode() : 0) + result) * 31;
        String originName = this.originName;
        result = ((originName != null ? originName.hashCode() : 0) + result) * 31;
        String originAddress = this.originAddress;
        result = ((originAddress != null ? originAddress.hashCode() : 0) + result) * 31;
        String originNote = this.originNote;
        result = ((originNote != null ? originNote.hashCode() : 0) + result) * 31;
        String originLatLong = this.originLatLong;
        result = ((originLatLong != null ? originLatLong.hashCode() : 0) + result) * 31;
        String destinationName = this.destinationName;
        result = ((destinationName != null ? destinationName.hashCode() : 0) + result) * 31;
        String destinationAddress = this.destinationAddress;
        result = ((destinationAddress != null ? destinationAddress.hashCode() : 0) + result) * 31;
        String destinationNote = this.destinationNote;
        result = ((destinationNote != null ? destinationNote.hashCode() : 0) + result) * 31;
        String destinationLatLong = this.destinationLatLong;
        result = ((destinationLatLong != null ? destinationLatLong.hashCode() : 0) + result) * 31;
        String routePolyline = this.routePolyline;
        // Each long is folded into an int as (int) (v ^ (v >>> 32)), the same value Long.hashCode
        // gives. For example, an estimatedPrice of 5 contributes 5.
        result = ((((routePolyline != null ? routePolyline.hashCode() : 0) + result) * 31 + ((int) (this.estimatedPrice ^ (this.estimatedPrice >>> 32)))) * 31 + ((int) (this.actualPrice ^ (this.actualPrice >>> 32)))) * 31;
        String originContactName = this.originContactName;
        result = ((originContactName != null ? originContactName.hashCode() : 0) + result) * 31;
        String destinationContactPhone = this.destinationContactPhone;
        result = ((destinationContactPhone != null ? destinationContactPhone.hashCode() : 0) + result) * 31;
        String destinationContactName = this.destinationContactName;
        result = ((destinationContactName != null ? destinationContactName.hashCode() : 0) + result) * 31;
        String originContactPhone = this.originContactPhone;
        result = ((originContactPhone != null ? originContactPhone.hashCode() : 0) + result) * 31;
        String item = this.item;
        result = ((item != null ? item.hashCode() : i) + result) * 31;
        // The last field is added without another multiply by 31.
        return result + (this.isFree ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "RouteResponse(merchantId=" + this.merchantId + ", price=" + this.price + ", items=" + this.items + ", originName=" + this.originName + ", originAddress=" + this.originAddress + ", originNote=" + this.originNote + ", originLatLong=" + this.originLatLong + ", destinationName=" + this.destinationName + ", destinationAddress=" + this.destinationAddress + ", destinationNote=" + this.destinationNote + ", destinationLatLong=" + this.destinationLatLong + ", routePolyline=" + this.routePolyline + ", estimatedPrice=" + this.estimatedPrice + ", actualPrice=" + this.actualPrice + ", originContactName=" + this.originContactName + ", destinationContactPhone=" + this.destinationContactPhone + ", destinationContactName=" + this.destinationContactName + ", originContactPhone=" + this.originContactPhone + ", item=" + this.item + ", isFree=" + this.isFree + ")";
    }

    public RouteResponse(Integer merchantId, Integer price, List<RouteItemResponse> items, String originName, String originAddress, String originNote, String originLatLong, String destinationName, String destinationAddress, String destinationNote, String destinationLatLong, String routePolyline, long estimatedPrice, long actualPrice, String originContactName, String destinationContactPhone, String destinationContactName, String originContactPhone, String item, boolean isFree) {
        // This throws before any field is assigned if items is null, so no instance ever has a
        // null list from this path.
        Intrinsics.checkNotNullParameter(items, "items");
        this.merchantId = merchantId;
        this.price = price;
        this.items = items;
        this.originName = originName;
        this.originAddress = originAddress;
        this.originNote = originNote;
        this.originLatLong = originLatLong;
        this.destinationName = destinationName;
        this.destinationAddress = destinationAddress;
        this.destinationNote = destinationNote;
        this.destinationLatLong = destinationLatLong;
        this.routePolyline = routePolyline;
        this.estimatedPrice = estimatedPrice;
        this.actualPrice = actualPrice;
        this.originContactName = originContactName;
        this.destinationContactPhone = destinationContactPhone;
        this.destinationContactName = destinationContactName;
        this.originContactPhone = originContactPhone;
        this.item = item;
        this.isFree = isFree;
    }

    private RouteResponse(byte b) {
        // EmptyList.INSTANCE is Kotlin's shared immutable empty list, so a default instance's
        // items cannot be added to.
        this(null, null, EmptyList.INSTANCE, null, null, null, null, null, null, null, null, null, 0, 0, null, null, null, null, null, false);
    }

    public RouteResponse() {
        // Gson can call this public no-argument constructor, and the defaults of the private
        // constructor then become the values for absent keys.
        this((byte) 0);
    }

    /** The route's fields a new order for the same route is built from. */
    public final String getOriginAddress() {
        return this.originAddress;
    }

    public final String getOriginNote() {
        return this.originNote;
    }

    public final String getOriginLatLong() {
        return this.originLatLong;
    }

    public final String getDestinationAddress() {
        return this.destinationAddress;
    }

    public final String getDestinationNote() {
        return this.destinationNote;
    }

    @Override
    public final int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        Number merchantId = this.merchantId;
        // A nullable Integer is written as a presence flag followed by its value only when
        // present. For example, merchantId 42 writes the ints 1, 42, and null writes a single 0.
        // createFromParcel reads the flag first to decide whether a second int follows.
        if (merchantId != null) {
            parcel.writeInt(1);
            parcel.writeInt(merchantId.intValue());
        } else {
            parcel.writeInt(0);
        }
        Number price = this.price;
        if (price != null) {
            parcel.writeInt(1);
            parcel.writeInt(price.intValue());
        } else {
            parcel.writeInt(0);
        }
        Collection collection = this.items;
        // The list is written as its size followed by each element's own parcel data with flags 0,
        // and the reader loops exactly that many times.
        parcel.writeInt(collection.size());
        for (RouteItemResponse routeItem : (Collection<RouteItemResponse>) collection) {
            routeItem.writeToParcel(parcel, 0);
        }
        // writeString accepts null, so these nullable strings need no presence flag of their own.
        parcel.writeString(this.originName);
        parcel.writeString(this.originAddress);
        parcel.writeString(this.originNote);
        parcel.writeString(this.originLatLong);
        parcel.writeString(this.destinationName);
        parcel.writeString(this.destinationAddress);
        parcel.writeString(this.destinationNote);
        parcel.writeString(this.destinationLatLong);
        parcel.writeString(this.routePolyline);
        parcel.writeLong(this.estimatedPrice);
        parcel.writeLong(this.actualPrice);
        parcel.writeString(this.originContactName);
        parcel.writeString(this.destinationContactPhone);
        parcel.writeString(this.destinationContactName);
        parcel.writeString(this.originContactPhone);
        parcel.writeString(this.item);
        // The boolean is written as the int 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(this.isFree ? 1 : 0);
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // The reads here must run in the same order as the writes in writeToParcel, or every
            // later field is read from the wrong position.
            Integer merchantId = parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null;
            Integer price = parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null;
            int readInt = parcel.readInt();
            // The list is sized to the count up front, and the loop counts down to zero, reading
            // one RouteItemResponse per pass.
            ArrayList items = new ArrayList(readInt);
            while (readInt != 0) {
                items.add(RouteItemResponse.CREATOR.createFromParcel(parcel));
                readInt--;
            }
            // Java evaluates arguments left to right, so these inline reads consume the parcel in
            // constructor-parameter order, which matches the write order. The final int becomes
            // isFree.
            return new RouteResponse(merchantId, price, items, parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readLong(), parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0);
        }

        @Override
        public final Object[] newArray(int i) {
            // Android uses this to allocate a typed array of the requested length, with every slot
            // null.
            return new RouteResponse[i];
        }
    }
}
