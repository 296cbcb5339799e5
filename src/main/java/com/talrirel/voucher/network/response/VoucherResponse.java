/*
 * Gson model of the paged envelope around a list of vouchers, with a success flag and error
 * entries.
 */
package com.talrirel.voucher.network.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class VoucherResponse {
  @SerializedName("data") public List<VoucherDataResponse> data;
  @SerializedName("next_page") public String nextPage;
  @SerializedName("success") public boolean success;
  /**
   * errors starts as an empty list, so a response without an errors key leaves it empty rather
   * than null.
   */
  @SerializedName("errors") public List<ErrorResponse> errors = new ArrayList();
  @SerializedName("previous_page") public String previousPage;
  @SerializedName("number_of_pages") public int numberOfPages;
  @SerializedName("current_page") public String currentPage;
}
