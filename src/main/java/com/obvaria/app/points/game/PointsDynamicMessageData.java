package com.obvaria.app.points.game;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** This class is used to get data from API. */
public final class PointsDynamicMessageData {
  /**
   * Gson sets these by reflection despite being final and null here, so they are null when the key
   * is absent.
   */
  @SerializedName("englishText") public final List<EnglishLangResponse> englishText = null;
  @SerializedName("bahasaText") public final List<BahasaLangResponse> bahasaText = null;
}
