/*
 * Maps each AndroidDrawableFactory.Mode constant, by its ordinal, to a fixed case number so code
 * can switch on it: SOLID gives 1, GRADIENT gives 2.
 */
package app.core;

import com.obvaria.gopay.common.utils.AndroidDrawableFactory;

public final class AndroidDrawableModeMapping {

    /**
     * Sized to the number of Mode constants; any mode not set below keeps the default 0.
     */
    public static final int[] $SwitchMap$com$gojek$gopay$common$utils$AndroidDrawableFactory$Mode = new int[AndroidDrawableFactory.Mode.values().length];

    static {
        $SwitchMap$com$gojek$gopay$common$utils$AndroidDrawableFactory$Mode[AndroidDrawableFactory.Mode.SOLID.ordinal()] = 1;
        $SwitchMap$com$gojek$gopay$common$utils$AndroidDrawableFactory$Mode[AndroidDrawableFactory.Mode.GRADIENT.ordinal()] = 2;
    }
}
