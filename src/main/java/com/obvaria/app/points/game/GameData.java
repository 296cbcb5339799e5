/*
 * Parcelable holder for a game's type, code, time window, active flag, message, points, token
 * counts and collected tokens, so it can be passed through intents and bundles. A Parcel stores no
 * field names, so writeToParcel and the private Parcel constructor must handle the same eleven
 * fields in the same order. CREATOR calls that constructor.
 */
package com.obvaria.app.points.game;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class GameData implements Parcelable {
  public static final Creator<GameData> CREATOR = new Creator() {
    @Override
    public final Object createFromParcel(Parcel parcel) {
      return new GameData(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
      return new GameData[size];
    }
  };
  public String gameType;
  String description;
  public String code;
  public long startTime;
  public long endTime;
  boolean isActive;
  public List<Integer> tokenCounts;
  String message;
  List<Integer> collectedTokens;
  long expiryTime = -1;
  private int points;

  @Override
  public int describeContents() {
    return 0;
  }


  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(this.startTime);
    dest.writeLong(this.endTime);
    dest.writeString(this.gameType);
    // Stored as byte 1 or 0 and read back as true for any non-zero byte.
    dest.writeByte((byte) (this.isActive ? 1 : 0));
    dest.writeList(this.tokenCounts);
    dest.writeString(this.message);
    dest.writeString(this.description);
    dest.writeString(this.code);
    dest.writeInt(this.points);
    dest.writeList(this.collectedTokens);
    dest.writeLong(this.expiryTime);
  }

  private GameData(Parcel in) {

    this.startTime = in.readLong();
    this.endTime = in.readLong();
    this.gameType = in.readString();
    this.isActive = in.readByte() != 0;
    // Each list is created empty before readList fills it, so a list written as null comes back
    // empty, not null.
    this.tokenCounts = new ArrayList<>();
    in.readList(this.tokenCounts, Integer.class.getClassLoader());
    this.message = in.readString();
    this.description = in.readString();
    this.code = in.readString();
    this.points = in.readInt();
    this.collectedTokens = new ArrayList<>();
    in.readList(this.collectedTokens, Integer.class.getClassLoader());
    // Read last, matching its write position; -1 is the default when no expiry was set.
    this.expiryTime = in.readLong();
  }

  GameData() {
  }

}
