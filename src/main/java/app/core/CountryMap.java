package app.core;

import com.obvaria.location.country.Country;

public final class CountryMap {
    // Switch case index for each Country ordinal; 0 means no case.
    public static final int[] SWITCH_MAP = new int[Country.values().length];

    static {
        // Only SG gets a case (1); every other country stays at 0.
        SWITCH_MAP[Country.SG.ordinal()] = 1;
    }
}
