/*
 * Gson envelope for the active-bookings reply: the booking list sits under "data" then "bookings",
 * next to a paging token, a success flag and an error list.
 */
package com.obvaria.orders.ui.tab;

import com.google.gson.annotations.SerializedName;
import com.obvaria.network.apierror.Error;

import java.util.List;

public final class BookingListResponse {

    @SerializedName(value = "data") public Data data;
    @SerializedName(value = "next_page") private String nextPage;
    @SerializedName(value = "success") private Boolean success;
    @SerializedName(value = "errors") private List<? extends Error> errors;

    public final class Data {

        @SerializedName(value = "bookings") public List<BookingItem> bookings;
    }
}
