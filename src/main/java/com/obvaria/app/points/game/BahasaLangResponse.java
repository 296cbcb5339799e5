package com.obvaria.app.points.game;

import com.google.gson.annotations.SerializedName;

/**
 * This class is used to get the message and title response from API of Bahasa Indonesia.
 */
public final class BahasaLangResponse {
    /**
     * Gson fills this from the "message" key of the Bahasa Indonesia entry.
     */
    @SerializedName("message") public String message;
    @SerializedName("title") public String title;
}
