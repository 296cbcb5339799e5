/*
 * Holds the parameters of a shuffle page as an immutable value that can be written to and read
 * from a Parcel. The constructor requires url, displayParams, discovery and filterType to be
 * non-null, while location, source and query may be null. A second constructor substitutes
 * defaults chosen by a bit mask. writeToParcel and ParcelCreator must handle the fields in the
 * same order, and equals and hashCode both use all seven fields.
 */
package com.obvaria.food.ui.shuffle;

import kotlin.jvm.internal.Intrinsics;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.obvaria.food.model.Discovery;
import com.obvaria.food.ui.components.shuffle.ShuffleDisplayParams;
import com.obvaria.food.ui.filter.FilteringType;

@SuppressLint("ParcelCreator")
public final class ShuffleParams implements Parcelable {

  public static final Creator CREATOR = new ParcelCreator();

  public final String url;
  public final ShuffleDisplayParams displayParams;
  public final Discovery discovery;
  public final String location;
  public final String source;
  public final String query;
  public final FilteringType filterType;

  public ShuffleParams(String url, ShuffleDisplayParams displayParams,
      Discovery discovery, String location, String source,
      String query, FilteringType filterType) {
    Intrinsics.checkParameterIsNotNull(url, "url");
    Intrinsics.checkParameterIsNotNull(displayParams, "displayParams");
    Intrinsics.checkParameterIsNotNull(discovery, "discovery");
    Intrinsics.checkParameterIsNotNull(filterType, "filterType");
    this.url = url;
    this.displayParams = displayParams;
    this.discovery = discovery;
    this.location = location;
    this.source = source;
    this.query = query;
    this.filterType = filterType;
  }

  // Bits of defaultMask select which of the optional arguments fall back to their defaults.
  public ShuffleParams(String url, ShuffleDisplayParams displayParams, Discovery discovery,
      String location, String source, String query, FilteringType filterType, int defaultMask) {
    // Bit 4 picks Discovery.EMPTY, bits 8, 16 and 32 set location, source and query to null, and
    // bit 64 picks FilteringType.NONE. Bits 1 and 2 have no effect, so url and displayParams must
    // always be given. Example: mask 72 (64+8) keeps discovery, source and query, sets location to
    // null and sets the filter to NONE.
    this(url, displayParams,
        (defaultMask & 4) != 0 ? Discovery.EMPTY : discovery,
        (defaultMask & 8) != 0 ? null : location,
        (defaultMask & 16) != 0 ? null : source,
        (defaultMask & 32) != 0 ? null : query,
        (defaultMask & 64) != 0 ? FilteringType.NONE : filterType);
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so no content flags are reported.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    Intrinsics.checkParameterIsNotNull(parcel, "parcel");
    // The write order is url, displayParams, discovery, location, source, query, filterType.
    // createFromParcel reads in exactly this order, so reordering either side garbles every later
    // field.
    parcel.writeString(this.url);
    this.displayParams.writeToParcel(parcel, 0);
    this.discovery.writeToParcel(parcel, 0);
    parcel.writeString(this.location);
    parcel.writeString(this.source);
    parcel.writeString(this.query);
    // The enum is stored by its constant name. Data written under a name that is later renamed
    // will make Enum.valueOf throw.
    parcel.writeString(this.filterType.name());
  }

  @Override
  public String toString() {
    return "ShuffleParams(url=" + this.url + ", displayParams=" + this.displayParams
        + ", discovery=" + this.discovery + ", location=" + this.location + ", source="
        + this.source + ", query=" + this.query + ", filterType=" + this.filterType + ")";
  }

  @Override
  public int hashCode() {
    String text = this.url;
    int filterHash = 0;
    // Uses the usual 31-multiplier combination, with int overflow wrapping around. With field
    // hashes u, d, c, l, s, q and f the result is ((((((u*31+d)*31+c)*31+l)*31+s)*31+q)*31+f), and
    // a null field counts as 0.
    int result = (text != null ? text.hashCode() : 0) * 31;
    ShuffleDisplayParams params = this.displayParams;
    result = (result + (params != null ? params.hashCode() : 0)) * 31;
    Discovery discoveryValue = this.discovery;
    result = (result + (discoveryValue != null ? discoveryValue.hashCode() : 0)) * 31;
    text = this.location;
    result = (result + (text != null ? text.hashCode() : 0)) * 31;
    text = this.source;
    result = (result + (text != null ? text.hashCode() : 0)) * 31;
    text = this.query;
    result = (result + (text != null ? text.hashCode() : 0)) * 31;
    FilteringType type = this.filterType;
    if (type != null) {
      filterHash = type.hashCode();
    }

    return result + filterHash;
  }

  @Override
  public boolean equals(Object other) {
    // The same object returns true at once. Otherwise the other object must be a ShuffleParams
    // whose seven fields all match under null-safe equality. These are the same fields hashCode
    // uses, so equal values hash alike.
    if (this != other) {
      if (other instanceof ShuffleParams) {
        ShuffleParams params = (ShuffleParams) other;
        if (Intrinsics.areEqual(this.url, params.url) && Intrinsics
            .areEqual(this.displayParams, params.displayParams) && Intrinsics
            .areEqual(this.discovery, params.discovery) && Intrinsics
            .areEqual(this.location, params.location) && Intrinsics
            .areEqual(this.source, params.source) && Intrinsics
            .areEqual(this.query, params.query) && Intrinsics
            .areEqual(this.filterType, params.filterType)) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  public static final class ParcelCreator implements Creator {

    @Override
    public Object createFromParcel(Parcel in) {
      Intrinsics.checkParameterIsNotNull(in, "in");
      // Arguments are evaluated left to right, which keeps the reads in the same order as
      // writeToParcel. A null or unknown filter name makes Enum.valueOf throw.
      return new ShuffleParams(in.readString(),
          ShuffleDisplayParams.CREATOR.createFromParcel(in),
          Discovery.CREATOR.createFromParcel(in), in.readString(), in.readString(),
          in.readString(), Enum.valueOf(FilteringType.class, in.readString()));
    }

    @Override
    public Object[] newArray(int size) {
      return new ShuffleParams[size];
    }
  }
}
