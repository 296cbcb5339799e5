/*
 * Holds the parameters for the subscriptions screen: an optional deep-link string and an optional
 * analytics source. Equality and hashing compare both fields, and the class writes both to and
 * reads both from a Parcel.
 */
package com.obvaria.food.ui.subscriptions;

import kotlin.jvm.internal.Intrinsics;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.obvaria.food.analytics.properties.SourceOfSubscriptions;

@SuppressLint({"ParcelCreator"})
public final class SubscriptionsParams implements Parcelable {

  public static final Creator CREATOR = new ParamsCreator();

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final boolean equals(Object other) {
    if (this != other) {
      if (other instanceof SubscriptionsParams) {
        SubscriptionsParams params = (SubscriptionsParams)other;
        return Intrinsics.areEqual(this.deepLinkUri, params.deepLinkUri)
            && Intrinsics.areEqual(this.source, params.source);
      }

      return false;
    } else {
      return true;
    }
  }

  @Override
  public final int hashCode() {
    String deepLinkUri = this.deepLinkUri;
    // A null field adds 0, so two instances with both fields null hash to 0.
    int result = (deepLinkUri != null ? deepLinkUri.hashCode() : 0) * 31;
    SourceOfSubscriptions source = this.source;
    int hash = result + (source != null ? source.hashCode() : 0);
    return hash;
  }

  public SubscriptionsParams(String deepLinkUri, SourceOfSubscriptions source) {
    super();
    this.deepLinkUri = deepLinkUri;
    this.source = source;
  }

  // The deep link is always null here. When bit 2 of mask is set, the source is dropped as well:
  // mask 3 gives 3 & 2 = 2, so the source becomes null.
  public SubscriptionsParams(SourceOfSubscriptions source, int mask) {
    this(null, (mask & 2) != 0 ? null : source);
  }

  public SubscriptionsParams() {
    // Passes a null source and mask 3, which yields null for both fields.
    this(null, 3);
  }

  public final SourceOfSubscriptions source;

  private final String deepLinkUri;

  @Override
  public final String toString() {
    return new StringBuilder("SubscriptionsParams(deepLinkUri=").append(deepLinkUri).append(", source=").append(source).append(")").toString();
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    Intrinsics.checkParameterIsNotNull(parcel, "parcel");
    parcel.writeString(this.deepLinkUri);
    SourceOfSubscriptions source = this.source;
    // Writes a presence flag of 1 followed by the enum name, or a 0 flag alone. createFromParcel
    // must read the values in this exact order.
    if (source != null) {
      parcel.writeInt(1);
      parcel.writeString(source.name());
    } else {
      parcel.writeInt(0);
    }
  }

  public static final class ParamsCreator implements Creator {

    @Override
    public final Object createFromParcel(Parcel in) {
      Intrinsics.checkParameterIsNotNull(in, "in");
      // Java evaluates the arguments left to right, which matches the write order: string, then
      // flag, then the name if present. Enum.valueOf throws IllegalArgumentException for a name
      // the enum does not declare.
      return new SubscriptionsParams(in.readString(), in.readInt() != 0 ? Enum.valueOf(SourceOfSubscriptions.class, in.readString()) : null);
    }

    @Override
    public final Object[] newArray(int size) {
      return new SubscriptionsParams[size];
    }

  }
}
