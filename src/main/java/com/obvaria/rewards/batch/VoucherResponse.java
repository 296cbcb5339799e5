/*
 * Gson-mapped paged voucher listing: page count, links to the next, current and previous pages,
 * point ranges, a list of voucher batches under "data", and error bodies.
 */
package com.obvaria.rewards.batch;

import com.obvaria.rewards.core.RewardsErrorBody;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class VoucherResponse {

    /**
     * Starts as an empty list, so it stays non-null when the JSON has no "errors" key, because
     * Gson builds this class through its no-argument constructor.
     */
    @SerializedName("errors")
    public List<RewardsErrorBody> errors = new ArrayList<RewardsErrorBody>();

    @SerializedName("success")
    public boolean success;

    @SerializedName("number_of_pages")
    public int numberOfPages;

    @SerializedName("point_ranges")
    public ArrayList<Integer> filterRange;

    @SerializedName("next_page")
    public String nextPage;

    @SerializedName("current_page")
    private String currentPage;

    @SerializedName("previous_page")
    public String previousPage;

    /**
     * Starts null, unlike errors, so a reply without "data" leaves this null.
     */
    @SerializedName("data")
    public List<VoucherBatchResponse> voucherBatches = null;

}
