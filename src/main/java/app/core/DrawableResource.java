/*
 * Wraps a non-null Drawable as a Glide resource. Each get() builds a new Drawable from the wrapped
 * one's constant state, so callers receive separate instances.
 */
package app.core;

import android.graphics.drawable.Drawable;

public abstract class DrawableResource<T extends Drawable> implements com.bumptech.glide.load.engine.Resource {
    protected final T drawable;

    public DrawableResource(T t) {
        if (t == null) {
            throw new NullPointerException("Drawable must not be null!");
        }
        this.drawable = t;
    }

    @Override
    public final Object get() {
        return this.drawable.getConstantState().newDrawable();
    }
}
