/*
 * Declares per-view operations on bounds, alpha and transform matrices, letting callers read,
 * save, reset and apply a view's transform through one interface.
 */
package app.core;

import android.graphics.Matrix;
import android.view.View;

interface ViewTransformer {
    EmptyMarker2 getTransform(View view);

    void resetTransform(View view);

    void setLeftTopRightBottom(View view, int left, int top, int right, int bottom);

    float getAlpha(View view);

    void saveTransform(View view);

    void transformMatrix(View view, Matrix matrix);

    void setAlpha(View view, float alpha);

    void setMatrix(View view, Matrix matrix);
}
