package app.core;

/**
 * Fourteen independent feature flags, each read as a plain boolean.
 */
public interface FeatureConfig {
  boolean isFeatureEnabled01();
  boolean isFeatureEnabled02();
  boolean isFeatureEnabled03();
  boolean isFeatureEnabled04();
  boolean isFeatureEnabled05();
  boolean isFeatureEnabled06();
  boolean isFeatureEnabled07();
  boolean isFeatureEnabled08();
  boolean isFeatureEnabled09();
  boolean isFeatureEnabled10();
  boolean isFeatureEnabled11();
  boolean isFeatureEnabled12();
  boolean isFeatureEnabled13();
  boolean isFeatureEnabled14();

  /** Checkout redesign: the payment selector merged into the place-order bar (flag 09). */
  default boolean isPaymentSelectorMergedEnabled() {
    return isFeatureEnabled09();
  }

  /** Checkout redesign: the payment details summary, V2 (flag 11). */
  default boolean isPaymentSummaryV2Enabled() {
    return isFeatureEnabled11();
  }

  /** Delivery fees are read from the effective (after-discount) field, not the final one (flag 11). */
  default boolean isEffectiveDeliveryFeeEnabled() {
    return isFeatureEnabled11();
  }

  /** Filters on restaurant search (flag 02, foodFilterEnabled). */
  default boolean isPrimaryFilterEnabled() {
    return isFeatureEnabled02();
  }

  /** Filters on the merchant listing (flag 12, foodFilterOnMerchantListingEnabled). */
  default boolean isSecondaryFilterEnabled() {
    return isFeatureEnabled12();
  }

  default boolean isOngoingOrderStatusEnabled() {
    return isFeatureEnabled14();
  }

  /** Pay later offered as a payment mode (flag 11, the payment details experiment). */
  default boolean isPayLaterEnabled() {
    return isFeatureEnabled11();
  }

  /** The driver's live position on the post-booking map (food_live_tracking, flag 03). */
  default boolean isDriverLocationEnabled() {
    return isFeatureEnabled03();
  }

  /** No remote flag backs the home toolbar's location view; it is always on. */
  default boolean isLocationViewEnabled() {
    return true;
  }

  /** No remote flag backs the location picker coach mark; the remote show limit alone decides. */
  default boolean isCoachMarkEnabled() {
    return true;
  }

  /** No remote flag backs search suggestions; short queries show the recent searches instead. */
  default boolean isSearchSuggestionsEnabled() {
    return false;
  }

  /** No remote flag backs subscriptions; the subscription data is always requested. */
  default boolean isSubscriptionEnabled() {
    return true;
  }

  /** No remote flag backs the restaurant page's share coach mark; the user's seen flag alone decides. */
  default boolean isShareCoachMarkEnabled() {
    return true;
  }
}
