/*
 * Holds one route item (id, name, description, image, category, notes, price and quantity) that
 * Gson binds from camelCase JSON keys and that Android can pass between components as a
 * Parcelable. writeToParcel writes the fields in a fixed order, and RouteItemCreator reads them
 * back in that same order into the all-fields constructor. equals, hashCode and toString cover all
 * eight fields, including the mutable quantity.
 */
package com.obvaria.food.network.response;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import app.core.ActivityLayout;
import com.google.gson.annotations.SerializedName;

/**
 * A Route Item Response DTO (Data transfer Object), used as a generic, parcelable item
 * representation.
 */
public final class RouteItemResponse implements Parcelable, ActivityLayout {
  @SerializedName(value = "itemId")
  private final int id;
  @SerializedName(value = "itemName")
  public final String name;
  @SerializedName(value = "itemDescription")
  private final String itemDescription;
  @SerializedName(value = "imageUrl")
  private final String imageUrl;
  @SerializedName(value = "category")
  private final String category;
  @SerializedName(value = "notes")
  private final String notes;
  /**
   * Not final, unlike the text fields. Only the constructor assigns it here, and getPrice reads
   * it.
   */
  @SerializedName(value = "price")
  private int price;
  /**
   * Public and mutable. Because equals and hashCode include it, changing quantity while the object
   * sits in a hash-based collection changes its hash.
   */
  @SerializedName(value = "quantity")
  public int quantity;

  public RouteItemResponse(
      int id,
      String name,
      String itemDescription,
      String imageUrl,
      String category,
      String notes,
      int price,
      int quantity) {
    this.id = id;
    this.name = name;
    this.itemDescription = itemDescription;
    this.imageUrl = imageUrl;
    this.category = category;
    this.notes = notes;
    this.price = price;
    this.quantity = quantity;
  }

  /**
   * Builds an empty item: ids and amounts are 0 and all strings are null.
   */
  public RouteItemResponse() {
    this(0, null, null, null, null, null, 0, 0);
  }

  /**
   * The write order (int, five strings, int, int) must match the read order in createFromParcel
   * exactly. Reordering either side shifts every later field. flags is not used.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    Intrinsics.checkNotNullParameter(dest, "parcel");
    dest.writeInt(this.id);
    dest.writeString(this.name);
    dest.writeString(this.itemDescription);
    dest.writeString(this.imageUrl);
    dest.writeString(this.category);
    dest.writeString(this.notes);
    dest.writeInt(this.price);
    dest.writeInt(this.quantity);
  }

  /** The item's fields an order item for it is built from. */
  public final int getId() {
    return this.id;
  }

  public final String getNotes() {
    return this.notes;
  }

  public final int getPrice() {
    return this.price;
  }

  /**
   * 0 means the parcel carries no special objects such as file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof RouteItemResponse)) {
      return false;
    }
    RouteItemResponse that = (RouteItemResponse) obj;
    return this.id == that.id &&
        Intrinsics.areEqual(this.name, that.name) &&
        Intrinsics.areEqual(this.itemDescription, that.itemDescription) &&
        Intrinsics.areEqual(this.imageUrl, that.imageUrl) &&
        Intrinsics.areEqual(this.category, that.category) &&
        Intrinsics.areEqual(this.notes, that.notes) &&
        this.price == that.price &&
        this.quantity == that.quantity;
  }

  @Override
  public int hashCode() {
    // Starts from id itself and folds in the rest with multiplier 31, using 0 for null strings, in
    // the same order equals compares them.
    int result = this.id;
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + (itemDescription != null ? itemDescription.hashCode() : 0);
    result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
    result = 31 * result + (category != null ? category.hashCode() : 0);
    result = 31 * result + (notes != null ? notes.hashCode() : 0);
    result = 31 * result + price;
    result = 31 * result + quantity;
    return result;
  }

  @Override
  public String toString() {
    return "RouteItemResponse("
        + "id="
        + id
        + ", name="
        + name
        + ", itemDescription="
        + itemDescription
        + ", imageUrl="
        + imageUrl
        + ", category="
        + category
        + ", notes="
        + notes
        + ", price="
        + price
        + ", quantity="
        + quantity
        + ")";
  }

  /**
   * Android finds the object that rebuilds instances from a Parcel through this public static
   * field named CREATOR.
   */
  public static final Creator CREATOR = new RouteItemCreator();

  public static final class RouteItemCreator implements Creator {
    @Override
    public Object createFromParcel(Parcel in) {
      Intrinsics.checkNotNullParameter(in, "in");
      // Java evaluates arguments left to right, so these reads run in the same order writeToParcel
      // wrote the fields. A null string that was written comes back as null.
      return new RouteItemResponse(in.readInt(), in.readString(), in.readString(), in.readString(),
          in.readString(), in.readString(), in.readInt(), in.readInt());
    }

    @Override
    public Object[] newArray(int size) {
      // Gives a typed array of the requested size, with every slot null.
      return new RouteItemResponse[size];
    }

    public RouteItemCreator() {
    }
  }
}
