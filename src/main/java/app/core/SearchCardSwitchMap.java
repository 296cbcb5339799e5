/*
 * Translates search card enum constants into case numbers for switch statements: HISTORY and
 * PICKUP map to 1, SEARCH and DESTINATION map to 2, and any other constant keeps 0.
 */
package app.core;

import com.obvaria.app.poisearch.SearchCard;

public final class SearchCardSwitchMap {
   /**
    * Each array is sized by its enum's values().length, so every ordinal is a valid index.
    */
   public static final int[] $SwitchMap$com$gojek$app$poisearch$SearchCard$SelectionType = new int[SearchCard.SelectionType.values().length];
   public static final int[] $SwitchMap$com$gojek$app$poisearch$SearchCard$LocationType;

   static {
      $SwitchMap$com$gojek$app$poisearch$SearchCard$SelectionType[SearchCard.SelectionType.HISTORY.ordinal()] = 1;
      $SwitchMap$com$gojek$app$poisearch$SearchCard$SelectionType[SearchCard.SelectionType.SEARCH.ordinal()] = 2;
      $SwitchMap$com$gojek$app$poisearch$SearchCard$LocationType = new int[SearchCard.LocationType.values().length];
      $SwitchMap$com$gojek$app$poisearch$SearchCard$LocationType[SearchCard.LocationType.PICKUP.ordinal()] = 1;
      $SwitchMap$com$gojek$app$poisearch$SearchCard$LocationType[SearchCard.LocationType.DESTINATION.ordinal()] = 2;
   }
}
