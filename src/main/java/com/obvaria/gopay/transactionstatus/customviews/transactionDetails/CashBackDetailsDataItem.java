/*
 * Holds two long values and carries them across Android Parcel boundaries. The nested creator
 * rebuilds an item from the parcel in the same order the values were written.
 */
package com.obvaria.gopay.transactionstatus.customviews.transactionDetails;

import android.os.Parcel;
import android.os.Parcelable;

public final class CashBackDetailsDataItem implements Parcelable {

  public final long firstValue;

  public final long secondValue;

  public CashBackDetailsDataItem(long firstValue, long secondValue) {
    this.firstValue = firstValue;
    this.secondValue = secondValue;
  }

  public CashBackDetailsDataItem(Parcel parcel) {
    // Java evaluates these arguments left to right, so the first long read becomes firstValue,
    // matching the write order in writeToParcel.
    this(parcel.readLong(), parcel.readLong());
  }

  public static final CashBackDetailsCreator CREATOR = new CashBackDetailsCreator();

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeLong(firstValue);
    parcel.writeLong(secondValue);
  }

  @Override
  public int describeContents() {
    // Zero, because the item holds no file descriptors.
    return 0;
  }

    public static final class CashBackDetailsCreator implements Creator<CashBackDetailsDataItem> {

      @Override
      public CashBackDetailsDataItem createFromParcel(Parcel parcel) {
        return new CashBackDetailsDataItem(parcel);
      }

      @Override
      public CashBackDetailsDataItem[] newArray(int size) {
        return new CashBackDetailsDataItem[size];
      }
    }
}
