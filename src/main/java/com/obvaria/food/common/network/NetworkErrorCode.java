/*
 * Error codes paired with the exact strings held in value and returned by getValue; no lookup from
 * a string back to a constant is defined here.
 */
package com.obvaria.food.common.network;

public enum NetworkErrorCode {
  /**
   * The first four and last four codes use lower snake case while the voucher codes are upper
   * case, so any comparison against these strings must keep case.
   */
  DISTANCE_LIMIT("over_max_distance_limit"),
  OVER_MAX_PRICE("over_max_cart_price_limit"),
  INVALID_AREA("invalid_area"),
  /**
   * The constant name differs from its string, which describes an origin equal to the destination.
   */
  RESTAURANT_TOO_CLOSE("origin_same_as_destination"),
  VOUCHER_NOT_APPLICABLE("VOUCHER_NOT_APPLICABLE"),
  VOUCHER_NOT_FOUND("VOUCHER_NOT_FOUND"),
  VOUCHER_EXPIRED("VOUCHER_EXPIRED"),
  VOUCHER_REDEEMED("VOUCHER_REDEEMED"),
  VOUCHER_DISABLED("VOUCHER_DISABLED"),
  VOUCHER_NOT_YET_AVAILABLE("VOUCHER_NOT_YET_AVAILABLE"),
  VOUCHER_BATCH_INVALID("VOUCHER_BATCH_INVALID"),
  VOUCHER_NOT_ALLOCATED_TO_WALLET_ID("VOUCHER_NOT_ALLOCATED_TO_WALLET_ID"),
  VOUCHER_RESERVATION_NOT_FOUND("VOUCHER_RESERVATION_NOT_FOUND"),
  VOUCHER_ALREADY_RESERVED("VOUCHER_ALREADY_RESERVED"),
  VOUCHER_UNSUPPORTED_PRODUCT("VOUCHER_UNSUPPORTED_PRODUCT"),
  GENERIC_VOUCHER_ERROR("GENERIC_VOUCHER_ERROR"),
  SOME_MANUAL_ITEMS_FOUND("some_manual_items_found"),
  ONLY_MANUAL_ITEMS_FOUND("only_manual_items_found"),
  ESTIMATE_EXPIRED("estimate_expired"),
  RESTAURANT_NOT_FOUND("unable_to_find_restaurant");
  
  private final String value;

  private NetworkErrorCode(String value) {
    this.value = value;
  }

  public final String getValue() {
    return this.value;
  }
}
