package app.core;

import com.obvaria.app.poisearch.SearchType;

// Maps each SearchType to the case number used when switching on it.
public final class SearchTypeMap {
    /**
     * Unlisted ordinals stay 0, which selects the default branch.
     */
    public static final int[] $SwitchMap$com$gojek$app$poisearch$SearchType = new int[SearchType.values().length];

    static {
        $SwitchMap$com$gojek$app$poisearch$SearchType[SearchType.AUTOCOMPLETE.ordinal()] = 1;
        $SwitchMap$com$gojek$app$poisearch$SearchType[SearchType.FULL_TEXT.ordinal()] = 2;
    }
}
