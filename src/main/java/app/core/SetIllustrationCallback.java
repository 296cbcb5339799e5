package app.core;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Puts a loaded illustration drawable into the given image view.
 */
final class SetIllustrationCallback implements Function1<Drawable, Unit> {
    private final ImageView imageView;

    SetIllustrationCallback(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public final Unit invoke(Drawable drawable) {
        this.imageView.setImageDrawable(drawable);
        return Unit.INSTANCE;
    }
}
