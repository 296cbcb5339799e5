/*
 * Subclasses Lottie's BaseLayer, keeping the base handling of the drawable and the layer model and
 * overriding only drawing and bounds.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.model.layer.Layer;

// Layer that draws nothing and reports empty bounds.
public final class EmptyLayer extends BaseLayer {
    EmptyLayer(LottieDrawable lottieDrawable, Layer layer) {
        super(lottieDrawable, layer);
    }

    @Override
    final void drawLayer(Canvas canvas, Matrix matrix, int i) {
    }

    @Override
    public final void getBounds(RectF rectF, Matrix matrix) {
        // The base computation runs first, and then its result is replaced, so callers always get
        // a zero-size box at the origin.
        super.getBounds(rectF, matrix);
        rectF.set(0.0f, 0.0f, 0.0f, 0.0f);
    }
}
