/*
 * Glide URL loader that asks an ImageUrl for a URL sized to the requested target.
 */
package app.core;

import com.bumptech.glide.load.model.stream.BaseGlideUrlLoader;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

public final class ImageUrlResolver extends BaseGlideUrlLoader {
    public ImageUrlResolver(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    @Override
    public final String getUrl(Object model, int width, int height) {
        ImageUrl imageUrl = (ImageUrl) model;
        return imageUrl != null ? imageUrl.buildSizedUrl(width, height) : null;
    }
}
