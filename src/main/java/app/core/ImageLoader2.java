/*
 * Glide helpers that load a remote image into an ImageView after rewriting its URL with size or
 * fit parameters. The sized loadImage is the core path. It falls back to the placeholder resource
 * when the URL is blank or unparsable. Otherwise it rebuilds the URL, picks a placeholder drawable
 * and starts a source-cached request on the application context, optionally with a bitmap
 * transformation. loadRoundedImage and loadResized only choose the transformation. loadOrHide
 * hides the view when no request can be made and shows it once an image arrives.
 */
package app.core;

import android.support.v4.content.ContextCompat;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obvaria.app.shuffle.extensions.FitMode;

import java.net.URI;
import java.net.URISyntaxException;

public final class ImageLoader2 {
    public static void loadRoundedImage(ImageView view, String url, int width, int height, int placeholderResId) {
        // Convert corner radius value from 8dp to actual pixel value.
        Context context = view.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        Resources system = Resources.getSystem();
        Intrinsics.checkExpressionValueIsNotNull(system, "Resources.getSystem()");
        // Uses the system display metrics, so at a density of 2.0 the radius becomes 16 pixels.
        int radius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, system.getDisplayMetrics());
        loadImage(view, url, width, height, placeholderResId, new CornerRadiusTransformation(context, radius));
    }

    public static final void loadImage(ImageView view, String url, int width, int height, int placeholderResId, BitmapTransformation transform) {
        boolean z;
        Intrinsics.checkParameterIsNotNull(view, "$this$loadImage");
        CharSequence charSequence = url;
        // A null or blank URL skips the network: the view's pending request is cleared and the
        // placeholder resource id itself is loaded.
        if (charSequence == null || StringUtils.isBlank(charSequence)) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            Intrinsics.checkParameterIsNotNull(view, "$this$clear");
            Glide.clear(view);
            Intrinsics.checkParameterIsNotNull(view, "$this$requestManager");
            Context context = view.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "context");
            RequestManager requestManager2 = Glide.with(context.getApplicationContext());
            Intrinsics.checkExpressionValueIsNotNull(requestManager2, "Glide.with(context.applicationContext)");
            requestManager2.load(Integer.valueOf(placeholderResId)).into(view);
            return;
        }
        boolean fitsScheme;
        // This colour backs a ColorDrawable whenever placeholderResId is 0 or gives no drawable.
        // The chosen drawable then serves as both the placeholder and the error image.
        int resolveColor = ColorResolver.resolveColor(view.getContext(), 2131100494);
        Context context2 = view.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context2, "context");
        Intrinsics.checkParameterIsNotNull(context2, "$this$getDrawableCompat");
        Drawable drawable = null;
        if (placeholderResId != 0) {
            drawable = ContextCompat.getDrawable(context2, placeholderResId);
        }
        drawable = drawable == null ? new ColorDrawable(resolveColor) : drawable;
        URI uri2;
        try {
            // An unparsable URL is logged and then handled exactly like a blank one.
            uri2 = new URI(url);
        } catch (URISyntaxException e) {
            Logger.error(e, "Cannot Parse URL");
            Intrinsics.checkParameterIsNotNull(view, "$this$clear");
            Glide.clear(view);
            Intrinsics.checkParameterIsNotNull(view, "$this$requestManager");
            Context context3 = view.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context3, "context");
            RequestManager requestManager3 = Glide.with(context3.getApplicationContext());
            Intrinsics.checkExpressionValueIsNotNull(requestManager3, "Glide.with(context.applicationContext)");
            requestManager3.load(Integer.valueOf(placeholderResId)).into(view);
            return;
        }
        // Only the scheme, host and path are kept when the URL is rebuilt, so any port, user info,
        // fragment and original query are dropped.
        String scheme = uri2.getScheme();
        String host = uri2.getHost();
        String path = uri2.getPath();
        String query2 = uri2.getQuery();
        // A plain substring test, so any query containing fit= selects the crop branch.
        if (query2 != null && StringUtils.contains(query2, "fit=")) {
            fitsScheme = true;
        } else {
            fitsScheme = false;
        }
        if (fitsScheme) {
            StringBuilder stringBuilder = new StringBuilder();
            // The crop parameter is appended straight after the path, followed by the requested
            // width and height, and it replaces the original query.
            stringBuilder.append(scheme).append("://").append(host).append(path);
            StringBuilder stringBuilder2 = new StringBuilder();
            stringBuilder2.append(stringBuilder.toString());
            stringBuilder2.append(FitMode.CROP.getParam()).append("&w=").append(width).append("&h=").append(height);
            url = stringBuilder2.toString();
        } else {
            StringBuilder stringBuilder2 = new StringBuilder();
            // For example, path /a.jpg with width 100 and height 50 becomes /a.jpg?w=100&h=50
            // after the scheme and host.
            stringBuilder2.append(scheme).append("://").append(host).append(path).append("?w=").append(width).append("&h=").append(height);
            url = stringBuilder2.toString();
        }
        Intrinsics.checkParameterIsNotNull(view, "$this$requestManager");
        Context context4 = view.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context4, "context");
        // The application context is used, so the request is not tied to the lifecycle of the
        // view's screen.
        RequestManager requestManager = Glide.with(context4.getApplicationContext());
        Intrinsics.checkExpressionValueIsNotNull(requestManager, "Glide.with(context.applicationContext)");
        // SOURCE keeps the downloaded original on disk. Because the size is part of the URL, each
        // width and height pair is fetched separately.
        DrawableRequestBuilder<String> requestBuilder = requestManager.load(url).diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(drawable).error(drawable);
        // A null transform, as loadResized passes, leaves the bitmap untransformed.
        if (transform != null) {
            requestBuilder.bitmapTransform(new BitmapTransformation[]{transform});
        }
        requestBuilder.into(view);
    }

    /** Loads the image resized to width x height through its URL, with no transformation. */
    public static final void loadResized(ImageView view, String url, int width, int height, int placeholderResId) {
        loadImage(view, url, width, height, placeholderResId, null);
    }

    /** Loads the image with the fit parameter added to its URL, as a card's product logo. */
    public static final void loadImage(ImageView view, String url, FitMode fitMode) {
        Intrinsics.checkParameterIsNotNull(view, "$this$loadImage");
        Intrinsics.checkParameterIsNotNull(url, "url");
        // Unlike the other loaders, this uses the view's own context and keeps the full URL, query
        // included, before the fit parameter. The URL must be non-null.
        Glide.with(view.getContext()).load(url + fitMode.getParam()).into(view);
    }

    public static final void loadOrHide(ImageView view, String url, FitMode fitMode) {
        Intrinsics.checkParameterIsNotNull(view, "$this$loadOrHide");
        CharSequence charSequence = url;
        // A blank or unparsable URL clears the view and sets it to GONE instead of showing a
        // placeholder.
        if (charSequence == null || StringUtils.isBlank(charSequence)) {
            Intrinsics.checkParameterIsNotNull(view, "$this$clear");
            Glide.clear(view);
            view.setVisibility(View.GONE);
        } else {
            URI uri;
            try {
                uri = new URI(url);
            } catch (URISyntaxException e) {
                Logger.error(e, "Cannot Parse URL");
                Intrinsics.checkParameterIsNotNull(view, "$this$clear");
                Glide.clear(view);
                view.setVisibility(View.GONE);
                return;
            }
            String scheme = uri.getScheme();
            String host = uri.getHost();
            String path = uri.getPath();
            FitMode fitMode2 = fitMode;
            // With a null fitMode the URL is loaded unchanged. Otherwise it is rebuilt from the
            // scheme, host and path with the fit parameter added, which drops any query.
            if (fitMode2 != null) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(scheme).append("://").append(host).append(path).append(fitMode2.getParam());
                String fittedUrl = stringBuilder.toString();
                if (fittedUrl != null) {
                    url = fittedUrl;
                }
            }
            Intrinsics.checkParameterIsNotNull(view, "$this$requestManager");
            Context context = view.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "context");
            RequestManager requestManager = Glide.with(context.getApplicationContext());
            Intrinsics.checkExpressionValueIsNotNull(requestManager, "Glide.with(context.applicationContext)");
            // Nothing here changes visibility before the load or on failure, so a view hidden
            // earlier stays GONE until an image is ready.
            requestManager.load(url).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(new GlideDrawableImageViewTarget(view) {
                @Override
                public final void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                    // Sets the drawable first and then sets the view to 0, which is View.VISIBLE.
                    super.onResourceReady(resource, glideAnimation);
                    View targetView = this.view;
                    Intrinsics.checkExpressionValueIsNotNull(targetView, "view");
                    ((ImageView) targetView).setVisibility(View.VISIBLE);
                }
            });
        }
    }
}
