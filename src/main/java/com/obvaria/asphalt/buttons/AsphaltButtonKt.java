/*
 * Holds a one-element state set containing R.attr.loading, shared within the buttons package.
 */
package com.obvaria.asphalt.buttons;

import com.obvaria.asphalt.R;

public final class AsphaltButtonKt {
    static final int[] STATE_LOADING = {R.attr.loading};
}
