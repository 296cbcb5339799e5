package app.core;

import kotlin.jvm.internal.Intrinsics;

/**
 * Exposes three food-search flags that are read once, at construction, from experiment outcomes.
 * Later changes to the experiments are not seen by an existing instance.
 */
public final class FoodFilterConfig extends BaseFoodFeatureFlags {
   private final boolean foodFilterEnabled;
   private final boolean foodFilterOnMerchantListingEnabled;
   private final boolean foodSearchShortcutOnMerchantListingEnabled;

   public FoodFilterConfig(FireBaseConfig fireBaseConfig, FoodExperiments gfExperiments, boolean flag, PathSource whiteListedToPayLaterExperiment, PathSource isUserInPricingExperiment) {
      Intrinsics.checkParameterIsNotNull(fireBaseConfig, "fireBaseConfig");
      Intrinsics.checkParameterIsNotNull(gfExperiments, "gfExperiments");
      Intrinsics.checkParameterIsNotNull(whiteListedToPayLaterExperiment, "whiteListedToPayLaterExperiment");
      Intrinsics.checkParameterIsNotNull(isUserInPricingExperiment, "isUserInPricingExperiment");
      super(fireBaseConfig, gfExperiments, flag, whiteListedToPayLaterExperiment, isUserInPricingExperiment);
      boolean onListingEnabled = false;
      boolean enabled;
      // A flag counts only if the outcome is an ExperimentSuccess and the named property holds a
      // Boolean. Any other outcome, a missing key or a non-Boolean value turns the filter off.
      Experiment.ExperimentOutcome filterOutcome = gfExperiments.filterOnSearch.getValue(FoodExperiments.delegatedProperties[1]).getFallback();
      if(filterOutcome instanceof Experiment.ExperimentOutcome.ExperimentSuccess) {
         Object filterValue = ((Experiment.ExperimentOutcome.ExperimentSuccess)filterOutcome).properties.get("food_filter_enabled");
         Boolean filterFlag;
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
      // This flag falls back to false in the same cases, because onListingEnabled starts false and
      // is only overwritten by a Boolean property.
      Experiment.ExperimentOutcome listingOutcome = gfExperiments.filterOnListing.getValue(FoodExperiments.delegatedProperties[2]).getFallback();
      if(listingOutcome instanceof Experiment.ExperimentOutcome.ExperimentSuccess) {
         Object listingValue = ((Experiment.ExperimentOutcome.ExperimentSuccess)listingOutcome).properties.get("food_filter_on_merchant_listing_enabled");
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
      // The enabled variable is reused here. Every branch below reassigns it, so the filter flag
      // cannot leak into the shortcut flag.
      Experiment.ExperimentOutcome shortcutOutcome = gfExperiments.searchShortcutOnListing.getValue(FoodExperiments.delegatedProperties[4]).getFallback();
      if(shortcutOutcome instanceof Experiment.ExperimentOutcome.ExperimentSuccess) {
         Object shortcutValue = ((Experiment.ExperimentOutcome.ExperimentSuccess)shortcutOutcome).properties.get("food_search_shortcut_on_merchant_listing_enabled");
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
         // A failed or non-success outcome leaves the shortcut on, unlike the two filter flags.
         enabled = true;
      }

      this.foodSearchShortcutOnMerchantListingEnabled = enabled;
   }

   @Override
   public final boolean isFoodFilterEnabled() {
      return this.foodFilterEnabled;
   }

   @Override
   public final boolean isFoodFilterOnMerchantListingEnabled() {
      return this.foodFilterOnMerchantListingEnabled;
   }

   @Override
   public final boolean isFoodSearchShortcutOnMerchantListingEnabled() {
      return this.foodSearchShortcutOnMerchantListingEnabled;
   }
}
