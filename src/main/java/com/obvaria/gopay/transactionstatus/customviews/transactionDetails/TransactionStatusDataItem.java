/*
 * Bundles what a transaction status view shows, such as receiver, amount, texts, cashback, logo
 * and timestamp, into one immutable value that can pass between Android components as a Parcel.
 * The receiver image, cashback details and token id are themselves Parcelable and are written
 * inside it. The public constructor fills the fields it does not take with fixed defaults. The
 * parcel constructor and writeToParcel must list the seventeen fields in the same order, since a
 * Parcel holds no field names.
 */
package com.obvaria.gopay.transactionstatus.customviews.transactionDetails;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class TransactionStatusDataItem implements Parcelable {

  public final String source;

  /**
   * Set to 2 by the public constructor; other values can only arrive through a Parcel.
   */
  public final int statusType;

  public final String transactionId;

  public final ReceiversImage receiverImage;

  public final String receiverName;

  public final List<String> descriptionLines;

  public final boolean isCashBackShown;

  public final CashBackDetailsDataItem cashBackDetails;

  public final String transactionAmount;

  private final TokenIdDataItem tokenIdDetails;

  public final String subtitle;

  public final String description;

  public final String statusText;

  public final Uri logoUri;

  public final long timestamp;

  public final boolean isSuccessful;

  public final String footerText;

  private TransactionStatusDataItem(String source, String transactionId, int statusType, ReceiversImage receiverImage,
      String receiverName, String transactionAmount, String subtitle, String description,
      String statusText, CashBackDetailsDataItem cashBackDetails, boolean isCashBackShown,
      TokenIdDataItem tokenIdDetails, List<String> descriptionLines, Uri logoUri,
      long timestamp, boolean isSuccessful, String footerText) {
    this.source = source;
    this.transactionId = transactionId;
    this.statusType = statusType;
    this.receiverImage = receiverImage;
    this.receiverName = receiverName;
    this.transactionAmount = transactionAmount;
    this.subtitle = subtitle;
    this.description = description;
    this.statusText = statusText;
    this.cashBackDetails = cashBackDetails;
    this.isCashBackShown = isCashBackShown;
    this.tokenIdDetails = tokenIdDetails;
    this.descriptionLines = descriptionLines;
    this.logoUri = logoUri;
    this.timestamp = timestamp;
    this.isSuccessful = isSuccessful;
    this.footerText = footerText;
  }

  public TransactionStatusDataItem(String source, String transactionId, ReceiversImage receiverImage,
      String receiverName, String transactionAmount, String subtitle, String description,
      String statusText, CashBackDetailsDataItem cashBackDetails, List descriptionLines,
      Uri logoUri, long timestamp, String footerText) {
    // Fixed defaults: statusType 2, cashback hidden, no token id details and isSuccessful false.
    // Only a Parcel written from another item can carry other values for these fields.
    this(source, transactionId, 2, receiverImage, receiverName, transactionAmount, subtitle,
        description, statusText, cashBackDetails, false, null, descriptionLines, logoUri, timestamp,
        false, footerText);
  }

  public TransactionStatusDataItem(Parcel parcel) {
    // Arguments are evaluated left to right, so each read consumes the next value in writeToParcel
    // order. Adding or moving a field on one side only, for example before statusType, would make
    // that int and every later field be read from the wrong position.
    this(parcel.readString(), parcel.readString(), parcel.readInt(),
        parcel.readParcelable(ReceiversImage.class.getClassLoader()),
        parcel.readString(), parcel.readString(), parcel.readString(),
        parcel.readString(), parcel.readString(),
        parcel.readParcelable(CashBackDetailsDataItem.class.getClassLoader()),
        parcel.readByte() != 0,
        parcel.readParcelable(TokenIdDataItem.class.getClassLoader()),
        parcel.createStringArrayList(),
        parcel.readParcelable(Uri.class.getClassLoader()),
        parcel.readLong(), parcel.readByte() != 0, parcel.readString());
  }

  public static final TransactionStatusDataItemCreator CREATOR = new TransactionStatusDataItemCreator();

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(source);
    parcel.writeString(transactionId);
    parcel.writeInt(statusType);
    // writeParcelable records the nested object's class name before its contents, so
    // readParcelable can find its creator. A null image is written as a null marker and read back
    // as null.
    parcel.writeParcelable(receiverImage, flags);
    parcel.writeString(receiverName);
    parcel.writeString(transactionAmount);
    parcel.writeString(subtitle);
    parcel.writeString(description);
    parcel.writeString(statusText);
    parcel.writeParcelable(cashBackDetails, flags);
    // Booleans go out as a single byte, 1 or 0; the reader treats any nonzero byte as true.
    parcel.writeByte(isCashBackShown ? (byte) 1 : (byte) 0);
    parcel.writeParcelable(tokenIdDetails, flags);
    // Paired with createStringArrayList on the read side; a null list is written as a marker and
    // read back as null.
    parcel.writeStringList(descriptionLines);
    parcel.writeParcelable(logoUri, flags);
    parcel.writeLong(timestamp);
    parcel.writeByte(isSuccessful ? (byte) 1 : (byte) 0);
    parcel.writeString(footerText);
  }

  @Override
  public int describeContents() {
    return 0;
  }

    public static final class TransactionStatusDataItemCreator implements Creator<TransactionStatusDataItem> {

      @Override
      public TransactionStatusDataItem createFromParcel(Parcel parcel) {
        return new TransactionStatusDataItem(parcel);
      }

      @Override
      public TransactionStatusDataItem[] newArray(int size) {
        return new TransactionStatusDataItem[size];
      }
    }
}
