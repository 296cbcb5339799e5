package app.core;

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
