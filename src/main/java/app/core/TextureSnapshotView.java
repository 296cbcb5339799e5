package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.TextureView;
import android.view.View;

/**
 * Draws the current frame of a TextureView into this view's canvas.
 */
public final class TextureSnapshotView extends View {
    TextureView textureView;

    public TextureSnapshotView(Context context) {
        super(context);
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        TextureView textureView;
        try {
            if (this.textureView != null && (textureView = this.textureView) != null) {
                // getBitmap allocates a full-size frame on every draw, which is why
                // OutOfMemoryError is caught too.
                Bitmap bitmap = textureView.getBitmap();
                if (bitmap != null) {
                    Matrix matrix = new Matrix();
                    Paint paint = new Paint();
                    canvas.drawBitmap(bitmap, matrix, paint);
                    return;
                }
            } else {
                return;
            }
        } catch (OutOfMemoryError | Exception ignored) {
            return;
        }
    }
}
