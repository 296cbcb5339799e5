package app.core;


import rx.functions.Action1;

import rx.Single;

import rx.Observable;

import rx.SingleEmitter;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obvaria.app.gohostutils.DarkRoomFitType;

/**
 * Image loading helpers for ImageView: sized Glide requests, grayscale and load-or-hide.
 */
public final class ImageLoader
{
    /**
     * Bit 0x2 leaves width at -1, 0x4 leaves height at -1, 0x8 uses fit type NOTHING, and 0x10
     * drops the placeholder. A width or height of -1 is left out of the request URL.
     */
    public static Single<Boolean> loadImage(ImageView loadImage, String url, int requestedWidth, int requestedHeight,
        DarkRoomFitType fitType, Integer placeholderRes, int defaultsMask) {
        // bits of defaultsMask select the default value of the optional arguments
        int height = -1;
        int width = (defaultsMask & 0x2) != 0x0 ? -1 : requestedWidth;
        if ((defaultsMask & 0x4) == 0x0) {
            height = requestedHeight;
        }
        DarkRoomFitType resolvedFitType;
        if ((defaultsMask & 0x8) != 0x0) {
            resolvedFitType = DarkRoomFitType.NOTHING;
        }
        else {
            resolvedFitType = fitType;
        }
        // The listener and error drawable are always passed as null here.
        Integer placeholder = (defaultsMask & 0x10) != 0x0 ? null : placeholderRes;
        Intrinsics.checkParameterIsNotNull(loadImage, "$this$load");
        Intrinsics.checkParameterIsNotNull(url, "url");
        Intrinsics.checkParameterIsNotNull(resolvedFitType, "fitType");
        Single<Boolean> imageObservable = Single.fromEmitter(
                new ImageLoadAction(loadImage, url, width, height, resolvedFitType, null, placeholder, null));
        Intrinsics.checkExpressionValueIsNotNull(imageObservable, "Single.fromEmitter<Boole\u2026\t\t\t}\n\t\t})\n\t\t.into(this)\n}");
        return imageObservable;
    }

    /**
     * Setting saturation to 0 turns the image grayscale; false removes any color filter.
     */
    public static final void applyGrayScale(final ImageView imageView, final boolean b) {
        Intrinsics.checkParameterIsNotNull(imageView, "$this$applyGrayScale");
        if (b) {
            Intrinsics.checkParameterIsNotNull(imageView, "$this$toGrayScale");
            ColorMatrix matrix = new ColorMatrix();
            matrix.setSaturation(0.0f);
            imageView.setColorFilter(new ColorMatrixColorFilter(matrix));
            return;
        }
        imageView.clearColorFilter();
    }

    public static void loadImageOrHide(final ImageView imageView, String str) {
        Intrinsics.checkParameterIsNotNull(imageView, "$this$loadImageOrHide");
        String url;
        // A blank URL is treated like null, and the view is hidden instead of loaded.
        if (str != null && StringUtils.isBlank(str)) {
            url = null;
        }
        else {
            url = str;
        }
        if (url == null) {
            ViewUtils.hide(imageView);
            return;
        }
        Intrinsics.checkParameterIsNotNull(imageView, "$this$loadImage");
        Intrinsics.checkParameterIsNotNull(url, "url");
        // Clears the view's tag before Glide binds to it.
        imageView.setTag(null);
        Glide.with(imageView.getContext()).from(String.class).load(url)
                .diskCacheStrategy(DiskCacheStrategy.RESULT).into(imageView);
        ViewUtils.show(imageView);
    }

    static final class ImageLoadAction<T> implements Action1 {

        private ImageView imageView;
        private String url;
        private int width;
        private int height;
        private DarkRoomFitType fitType;
        private ImageLoadListener imageLoadListener;
        private Integer placeholderRes;
        private Integer errorRes;

        @Override
        public final void call(Object o) {
            final SingleEmitter emitter = (SingleEmitter)o;
            final RequestManager with = Glide.with(this.imageView.getContext());
            final ImageRequest request = new ImageRequest(this.url, this.width, this.height, this.fitType);
            final Uri parse = Uri.parse(request.imgUrl);
            final Uri.Builder builder = new Uri.Builder();
            // Below API 21 the scheme is forced to http; newer versions keep the scheme of the
            // URL.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                builder.scheme("http");
            }
            else {
                Intrinsics.checkExpressionValueIsNotNull(parse, "url");
                builder.scheme(parse.getScheme());
            }
            Intrinsics.checkExpressionValueIsNotNull(parse, "url");
            builder.path(parse.getPath());
            // Only the scheme, host and path are copied, so any query or port in the original URL
            // is dropped.
            builder.authority(parse.getHost());
            if (request.width != -1) {
                builder.appendQueryParameter("w", String.valueOf(request.width));
            }
            if (request.height != -1) {
                builder.appendQueryParameter("h", String.valueOf(request.height));
            }
            if (request.fitType != DarkRoomFitType.NOTHING) {
                builder.appendQueryParameter("fit", request.fitType.getType());
            }
            // auto=compress is always added, even when no size or fit is given.
            builder.appendQueryParameter("auto", "compress");
            final String string = builder.toString();
            Intrinsics.checkExpressionValueIsNotNull(string, "Uri.Builder().apply {\n  \u2026ss\")\n        }.toString()");
            // SOURCE caching stores the original download, not the resized result.
            final DrawableRequestBuilder diskCacheStrategy = with.from(String.class).load(string).diskCacheStrategy(DiskCacheStrategy.SOURCE);
            final ImageLoadListener imageLoadListener = this.imageLoadListener;
            if (imageLoadListener != null) {
                diskCacheStrategy.listener(imageLoadListener);
            }
            final Integer placeholderRes = this.placeholderRes;
            if (placeholderRes != null) {
                final int intValue = ((Number)placeholderRes).intValue();
                final Context context = this.imageView.getContext();
                Intrinsics.checkExpressionValueIsNotNull(context, "context");
                Intrinsics.checkParameterIsNotNull(context, "$this$getDrawableCompat");
                // A resource id of 0 means no placeholder drawable.
                diskCacheStrategy.placeholder(intValue == 0 ? null : ContextUtils.getDrawable(context, intValue));
            }
            final Integer errorRes = this.errorRes;
            if (errorRes != null) {
                final int intValue2 = ((Number)errorRes).intValue();
                final Context context2 = this.imageView.getContext();
                Intrinsics.checkExpressionValueIsNotNull(context2, "context");
                Intrinsics.checkParameterIsNotNull(context2, "$this$getDrawableCompat");
                diskCacheStrategy.error(intValue2 != 0 ? ContextUtils.getDrawable(context2, intValue2) : null);
            }
            diskCacheStrategy.listener(new ResourceListener(emitter)).into(this.imageView);
        }

        ImageLoadAction(ImageView imageView, String url, int width, int height,
                     DarkRoomFitType fitType, ImageLoadListener imageLoadListener,
                     Integer placeholderRes, Integer errorRes) {
            this.imageView = imageView;
            this.url = url;
            this.width = width;
            this.height = height;
            this.fitType = fitType;
            // The listener and error-resource arguments are discarded, so those branches in call
            // never run.
            this.imageLoadListener = null;
            this.placeholderRes = placeholderRes;
            this.errorRes = null;
        }

        public static final class ResourceListener implements ResourceReadyListener {

            private SingleEmitter emitter;

            ResourceListener(SingleEmitter emitter) {
                this.emitter = emitter;
            }

            @Override
            public final boolean onException(Exception exception, Object model, Target target, boolean isFirstResource) {
                emitter.onSuccess(Boolean.FALSE);
                return false;
            }

            @Override
            public final boolean onResourceReady(Object resource, Object model, Target target, boolean isFromMemoryCache, boolean isFirstResource) {
                emitter.onSuccess(Boolean.TRUE);
                return false;
            }
        }
    }
}
