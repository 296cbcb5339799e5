/*
 * Carries a token id string and its description text through a Parcel. Instances come only from
 * the parcel constructor, since the two-string constructor is private.
 */
package com.obvaria.gopay.transactionstatus.customviews.transactionDetails;

import android.os.Parcel;
import android.os.Parcelable;

public final class TokenIdDataItem implements Parcelable {

  private final String tokenId;

  private final String descriptionText;

  private TokenIdDataItem(String tokenId, String descriptionText) {
    this.tokenId = tokenId;
    this.descriptionText = descriptionText;
  }

  public TokenIdDataItem(Parcel parcel) {
    // Reads the two strings in the order writeToParcel writes them, tokenId first; readString
    // returns null where null was written.
    this(parcel.readString(), parcel.readString());
  }

  public static final TokenIdDataItemCreator CREATOR = new TokenIdDataItemCreator();

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(tokenId);
    parcel.writeString(descriptionText);
  }

  @Override
  public int describeContents() {
    return 0;
  }

    public static final class TokenIdDataItemCreator implements Creator<TokenIdDataItem> {

      @Override
      public TokenIdDataItem createFromParcel(Parcel parcel) {
        return new TokenIdDataItem(parcel);
      }

      @Override
      public TokenIdDataItem[] newArray(int size) {
        return new TokenIdDataItem[size];
      }
    }
}
