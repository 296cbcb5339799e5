/*
 * Fixed shuffle item: service type 0 and the light and dark shuffle background drawables.
 */
package app.core;

public final class ShuffleThemeResources implements ShuffleItem {
    public final int getServiceType() {
        return 0;
    }

    public final int getShuffleLight() {
        return R.drawable.bg_shuffle_light;
    }

    public final int getShuffleDark() {
        return R.drawable.bg_shuffle_dark;
    }
}
