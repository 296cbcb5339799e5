/*
 * Plain mutable holder for one page of restaurants, filled by JSON key, with current and next page
 * markers and a success flag.
 */
package com.obvaria.food.network.response;

import com.obvaria.food.viewmodels.Restaurant;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FavouritesResponse {

    @SerializedName("current_page")
    public String currentPage;

    @SerializedName("data")
    public List<Restaurant> data;

    @SerializedName("next_page")
    public String nextPage;

    @SerializedName("success")
    public boolean success;
}
