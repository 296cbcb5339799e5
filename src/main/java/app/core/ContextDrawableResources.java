package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import java.lang.ref.WeakReference;

/**
 * Resources that hand every loaded drawable to {@link DrawableManager} while the context is
 * still alive.
 */
final class ContextDrawableResources extends DelegatingResources {

    /**
     * The context is held weakly, so keeping these resources alive does not keep the context from
     * being collected.
     */
    private final WeakReference<Context> contextRef;

    public ContextDrawableResources(Context context, Resources resources) {
        super(resources);
        contextRef = new WeakReference<>(context);
    }

    @Override
    public final Drawable getDrawable(int id) throws Resources.NotFoundException {
        Drawable drawable = super.getDrawable(id);
        Context context = contextRef.get();

        // The drawable is only processed while both the drawable and the context are available.
        if (drawable != null && context != null) {
            // Both the manager lookup and the processing must happen before the drawable is
            // returned, so callers get it after it has been processed.
            DrawableManager.get();
            DrawableManager.processDrawable(context, id, drawable);
        }

        return drawable;
    }
}
