/*
 * Gson target for the KYC URL reply: a success flag, an untyped errors list, and data.docs, where
 * each doc pairs a kyc_type with an id and a url.
 */
package com.obvaria.gopay.kyc.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class KycUrlResponse {

  @SerializedName(value = "success")
  private boolean success;

  @SerializedName(value = "errors")
  private List<?> errors;

  public static class Data {

    @SerializedName("docs")
    public List<Docs> docs;

    public static class Docs {

      @SerializedName("kyc_type")
      public String kycType;

      @SerializedName("id")
      public String id;

      @SerializedName("url")
      public String url;
    }
  }

  @SerializedName("data")
  public Data data;
}
