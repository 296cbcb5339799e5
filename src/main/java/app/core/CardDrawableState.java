package app.core;

import android.graphics.drawable.Drawable;

/**
 * The layers a {@link CompositeDrawable} draws: the single layer alone, or the base layer with
 * the overlay on top while it is visible.
 */
final class CardDrawableState {
    boolean useSingleLayer;
    Drawable singleLayer;
    Drawable baseLayer;
    Drawable overlayLayer;
    boolean overlayVisible;
}
