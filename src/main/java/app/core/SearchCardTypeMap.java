package app.core;

import com.obvaria.app.poisearch.SearchCard;

// Maps each SearchCard.CardType to the case number used when switching on it.
public final class SearchCardTypeMap {
    /**
     * Ordinals not listed stay 0 and fall to the default branch. The map is rebuilt from ordinal()
     * at class load.
     */
    public static final int[] $SwitchMap$com$gojek$app$poisearch$SearchCard$CardType = new int[SearchCard.CardType.values().length];

    static {
        $SwitchMap$com$gojek$app$poisearch$SearchCard$CardType[SearchCard.CardType.SNAP.ordinal()] = 1;
        $SwitchMap$com$gojek$app$poisearch$SearchCard$CardType[SearchCard.CardType.DISMISSIBLE.ordinal()] = 2;
    }
}
