/*
 * Reads three feature flags once, in the constructor, from the fallback outcomes of three
 * FoodExperiments entries, and serves them through the overridden isFeatureEnabled getters. A flag
 * takes the experiment's value only when the outcome is ExperimentSuccess and the property is a
 * Boolean. Otherwise the filter flag and the listing flag fall back to false, and the search
 * shortcut flag falls back to true. Nothing is read again later, so a changed experiment result
 * needs a new instance to take effect.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class FoodFilterConfig extends BaseFoodFeatureFlags {
   private final boolean foodFilterEnabled;
   private final boolean foodFilterOnMerchantListingEnabled;
   private final boolean foodSearchShortcutOnMerchantListingEnabled;

   public FoodFilterConfig(FirebaseServiceHolder fireBaseConfig, FoodExperiments gfExperiments, boolean flag, PathSource whiteListedToPayLaterExperiment, PathSource isUserInPricingExperiment) {
      super(fireBaseConfig, gfExperiments, flag, whiteListedToPayLaterExperiment, isUserInPricingExperiment);
      // The arguments have already been passed to the superclass; these checks then throw for any
      // null reference argument, and the boolean flag needs no check.
      Intrinsics.checkParameterIsNotNull(fireBaseConfig, "fireBaseConfig");
      Intrinsics.checkParameterIsNotNull(gfExperiments, "gfExperiments");
      Intrinsics.checkParameterIsNotNull(whiteListedToPayLaterExperiment, "whiteListedToPayLaterExperiment");
      Intrinsics.checkParameterIsNotNull(isUserInPricingExperiment, "isUserInPricingExperiment");
      // Starts false, so only a successful outcome with a Boolean value can turn the listing flag
      // on; enabled is shared by the first and third flags and is assigned on every branch.
      boolean onListingEnabled = false;
      boolean enabled;
      ExperimentResult.ExperimentOutcome filterOutcome = gfExperiments.getFoodFilteringOnSearchRelease().getFallback();
      if(filterOutcome instanceof ExperimentResult.ExperimentOutcome.ExperimentSuccess) {
         Object filterValue = ((ExperimentResult.ExperimentOutcome.ExperimentSuccess)filterOutcome).properties.get("food_filter_enabled");
         Boolean filterFlag;
         // instanceof rejects both a missing key and a value of another type, so a string true or
         // a number 1 still leaves the flag false.
         if(filterValue instanceof Boolean) {
            filterFlag = (Boolean)filterValue;
         } else {
            filterFlag = null;
         }

         if(filterFlag != null) {
            enabled = filterFlag.booleanValue();
         } else {
            enabled = false;
         }
      } else {
         enabled = false;
      }

      this.foodFilterEnabled = enabled;
      ExperimentResult.ExperimentOutcome listingOutcome = gfExperiments.getFoodFilteringOnListingRelease().getFallback();
      if(listingOutcome instanceof ExperimentResult.ExperimentOutcome.ExperimentSuccess) {
         Object listingValue = ((ExperimentResult.ExperimentOutcome.ExperimentSuccess)listingOutcome).properties.get("food_filter_on_merchant_listing_enabled");
         Boolean listingFlag;
         if(listingValue instanceof Boolean) {
            listingFlag = (Boolean)listingValue;
         } else {
            listingFlag = null;
         }

         if(listingFlag != null) {
            onListingEnabled = listingFlag.booleanValue();
         }
      }

      this.foodFilterOnMerchantListingEnabled = onListingEnabled;
      ExperimentResult.ExperimentOutcome shortcutOutcome = gfExperiments.getFoodSearchShortcutOnShufflePage().getFallback();
      if(shortcutOutcome instanceof ExperimentResult.ExperimentOutcome.ExperimentSuccess) {
         Object shortcutValue = ((ExperimentResult.ExperimentOutcome.ExperimentSuccess)shortcutOutcome).properties.get("food_search_shortcut_on_merchant_listing_enabled");
         Boolean shortcutFlag;
         if(shortcutValue instanceof Boolean) {
            shortcutFlag = (Boolean)shortcutValue;
         } else {
            shortcutFlag = null;
         }

         // the search shortcut defaults to enabled
         if(shortcutFlag != null) {
            enabled = shortcutFlag.booleanValue();
         } else {
            enabled = true;
         }
      } else {
         // A non-success outcome also yields true, so the shortcut stays on unless an experiment
         // sends an explicit Boolean false.
         enabled = true;
      }

      this.foodSearchShortcutOnMerchantListingEnabled = enabled;
   }

   /**
    * isFeatureEnabled02 returns the search filter flag, isFeatureEnabled12 the merchant listing
    * filter flag and isFeatureEnabled13 the search shortcut flag.
    */
   @Override
   public final boolean isFeatureEnabled02() {
      return this.foodFilterEnabled;
   }

   @Override
   public final boolean isFeatureEnabled12() {
      return this.foodFilterOnMerchantListingEnabled;
   }

   @Override
   public final boolean isFeatureEnabled13() {
      return this.foodSearchShortcutOnMerchantListingEnabled;
   }
}
