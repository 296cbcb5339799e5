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
}
