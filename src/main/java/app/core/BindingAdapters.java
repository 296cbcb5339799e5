package app.core;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Image binding used by the favourites merchant image row.
 */
public final class BindingAdapters {
    private BindingAdapters() {
    }

    /** Loads url into imageView, showing placeholder until it has loaded. */
    public static void bindImage(ImageView imageView, String url, Drawable placeholder) {
        Glide.with(imageView.getContext()).load(url).placeholder(placeholder).into(imageView);
    }
}
