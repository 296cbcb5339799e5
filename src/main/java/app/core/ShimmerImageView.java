/*
 * Image frame that shows a highlight overlay while an image loads. The constructor inflates the
 * layout and sets the inner image's scale type from an attribute. loadImageWithHighlight applies
 * grayscale, shows the highlight, starts the load through ImageLoader and hides the highlight
 * through HideHighlightAction once the load's Single terminates. getView caches child lookups by
 * id, both for this class and for HideHighlightAction.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.obvaria.app.gohostutils.DarkRoomFitType;
import com.obrivia.app.R;

import java.util.HashMap;

import rx.Single;

public final class ShimmerImageView extends FrameLayout {
    private HashMap viewCache;

    private ShimmerImageView(Context context, byte b) {
        this(context, null);
    }

    public ShimmerImageView(Context context) {
        this(context, (byte) 0);
    }

    public ShimmerImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkParameterIsNotNull(context, "context");
        View.inflate(context, 2131493369, this);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.ShimmerImageView, 0, 0);
        try {
            Intrinsics.checkExpressionValueIsNotNull(obtainStyledAttributes, "typedArray");
            // The attribute is read as an integer index into the ImageView.ScaleType values and
            // defaults to FIT_XY's ordinal.
            int i = obtainStyledAttributes.getInt(R.styleable.ShimmerImageView_android_scaleType, ImageView.ScaleType.FIT_XY.ordinal());
            ImageView imageView = (ImageView) getView(R.id.imgView);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "imgView");
            ImageView.ScaleType scaleType;
            try {
                scaleType = ImageView.ScaleType.values()[i];
            } catch (Exception unused) {
                scaleType = ImageView.ScaleType.FIT_XY;
            }
            imageView.setScaleType(scaleType);
        } finally {
            obtainStyledAttributes.recycle();
        }
    }

    // Bits of defaultsMask select the default value for the matching argument.
    public static Single<Boolean> loadImageWithHighlight(ShimmerImageView shimmerImageView, String url, int width, int height, DarkRoomFitType darkRoomFitType, boolean colored, int defaultsMask) {
        // Example: a mask of 0x4E (2 | 4 | 8 | 0x40) ignores the passed width, height, fitType and
        // colored and uses -1, -1, NOTHING and true instead; bits other than these four change
        // nothing here.
        if ((defaultsMask & 2) != 0) {
            width = -1;
        }
        if ((defaultsMask & 4) != 0) {
            height = -1;
        }
        DarkRoomFitType fitType = (defaultsMask & 8) != 0 ? DarkRoomFitType.NOTHING : darkRoomFitType;
        if ((defaultsMask & 0x40) != 0) {
            colored = true;
        }
        Intrinsics.checkParameterIsNotNull(fitType, "fitType");
        ImageView imageView = (ImageView) shimmerImageView.getView(R.id.imgView);
        Intrinsics.checkExpressionValueIsNotNull(imageView, "imgView");
        // Grayscale is turned on exactly when colored is false.
        ImageLoader.applyGrayScale(imageView, !colored);
        HighlightView highlightView = (HighlightView) shimmerImageView.getView(R.id.highLighterView);
        Intrinsics.checkExpressionValueIsNotNull(highlightView, "highLighterView");
        // The highlight is shown before the url is checked.
        ViewUtils.show(highlightView);
        if (url != null) {
            // An empty url hides the highlight again and reports false without loading anything.
            if (TextUtils.isEmpty(url)) {
                HighlightView highlightView2 = (HighlightView) shimmerImageView.getView(R.id.highLighterView);
                Intrinsics.checkExpressionValueIsNotNull(highlightView2, "highLighterView");
                ViewUtils.hide(highlightView2);
                return Single.just(Boolean.FALSE);
            }
            ImageView imageView2 = (ImageView) shimmerImageView.getView(R.id.imgView);
            Intrinsics.checkExpressionValueIsNotNull(imageView2, "imgView");
            // The highlight is hidden only once the returned Single terminates with success or
            // error, so a caller must subscribe for that to happen.
            return ImageLoader.loadImage(imageView2, url, width, height, fitType, null, 16).doAfterTerminate(new HideHighlightAction(shimmerImageView, width, height, fitType));
        }
        // A null url reports false without starting a load.
        Single<Boolean> just = Single.just(Boolean.FALSE);
        Intrinsics.checkExpressionValueIsNotNull(just, "Single.just(false)");
        return just;
    }

    public final View getView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }
}
