package com.obvaria.app.points.game;

import com.google.gson.annotations.SerializedName;

/**
 * This class is used to get the message and title response from API of English Language.
 */
public final class EnglishLangResponse {
  /**
   * Gson fills this from the "message" key of the English entry.
   */
  @SerializedName("message") public String message;
  @SerializedName("title") public String title;
}
