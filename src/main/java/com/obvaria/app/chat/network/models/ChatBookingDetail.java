package com.obvaria.app.chat.network.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChatBookingDetail implements Serializable {
  @SerializedName("statusBooking")
  public int statusBooking;

  @SerializedName("driverName")
  public String driverName;

  @SerializedName("driverPhone")
  public String driverPhone;

  @SerializedName("driverPhoto")
  public String driverPhoto;

  @SerializedName("noPolisi")
  public String noPolisi;
}
