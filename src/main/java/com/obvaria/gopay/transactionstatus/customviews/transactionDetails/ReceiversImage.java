/*
 * Pairs an optional drawable resource id with an optional image Uri and moves both through a
 * Parcel. writeToParcel and the parcel constructor keep the same order: resource id first, then
 * Uri.
 */
package com.obvaria.gopay.transactionstatus.customviews.transactionDetails;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public final class ReceiversImage implements Parcelable {

  public final Integer imageResId;

  public final Uri imageUri;

  public ReceiversImage(Integer imageResId, Uri imageUri) {
    this.imageResId = imageResId;
    this.imageUri = imageUri;
  }

  public ReceiversImage(Parcel parcel) {
    this(readInteger(parcel), parcel.readParcelable(Uri.class.getClassLoader()));
  }

  public static final ReceiversImageCreator CREATOR = new ReceiversImageCreator();

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // writeValue tags the value with its type, so a null resource id is written as a null marker
    // instead of failing on unboxing.
    parcel.writeValue(imageResId);
    parcel.writeParcelable(imageUri, flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  private static final Integer readInteger(Parcel parcel) {
    Object readValue = parcel.readValue(Integer.TYPE.getClassLoader());
    // Any value that is not an Integer, including the null marker, becomes null, so an absent
    // resource id survives the round trip.
    return readValue instanceof Integer ? (Integer) readValue : null;
  }

    public static final class ReceiversImageCreator implements Creator<ReceiversImage> {

      @Override
      public ReceiversImage createFromParcel(Parcel parcel) {
        return new ReceiversImage(parcel);
      }

      @Override
      public ReceiversImage[] newArray(int size) {
        return new ReceiversImage[size];
      }
    }
}
