/*
 * Annotation screen that places a ColorPalette toolbar above a transparent DrawingView stacked
 * over an ImageView showing the screenshot bitmap. Palette color changes go straight to the
 * drawing view's paint, while undo and clear pass on to the FeedbackViewListener. The drawing view
 * gets its bitmap and canvas only after the image view's first sized layout, and until then it
 * ignores touches.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

public final class DrawingBoard extends LinearLayout {

    public DrawingBoard(Context context, Bitmap bitmap, final FeedbackViewListener listener) {
        super(context);
        this.setOrientation(LinearLayout.VERTICAL);
        final DrawingBoard drawingBoard = this;
        this.toolbar = new ColorPalette(context, new DrawingBoardListener() {
            @Override
            public final void onColorChanged(int color) {
                drawingBoard.drawingView.paint.setColor(color);
            }

            @Override
            public final void onUndoClicked() {
                listener.onUndo();
            }

            @Override
            public final void onClearClicked() {
                listener.onClear();
            }
        });
        this.addView(this.toolbar);
        this.imageContainer = new FrameLayout(context);
        this.imageContainer.setContentDescription("drawing_board");
        this.imageView = new ImageView(context);
        this.imageView.setImageBitmap(bitmap);
        this.imageView.setAdjustViewBounds(false);
        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        imageParams.gravity = Gravity.CENTER;
        this.imageContainer.addView(this.imageView, imageParams);
        this.setBackgroundColor(Color.GRAY);
        // Starts hidden; FeedbackLayout.clearDrawing hides it again after showing the form.
        this.setVisibility(View.GONE);
        this.drawingView = new DrawingView(context);
        // Added after the image view, so the FrameLayout draws it on top and it receives touches
        // first.
        this.imageContainer.addView(this.drawingView);
        this.imageView.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            // the drawing bitmap is created only once, on the first layout with a real size
            private boolean pending = true;

            @Override
            public final void onLayoutChange(final View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                final int width = v.getWidth();
                final int height = v.getHeight();
                // Only the first layout with a non-zero size creates the bitmap, since recreating
                // it on later layouts would discard the strokes already drawn. For a 720 by 1280
                // image view this allocates 720 × 1280 × 4 = 3,686,400 bytes in ARGB_8888.
                if (this.pending && width > 0 && height > 0) {
                    this.pending = false;
                    drawingBoard.drawingView.bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    drawingBoard.drawingView.canvas = new Canvas(drawingBoard.drawingView.bitmap);
                    // The size change is posted rather than applied inside onLayoutChange. The
                    // drawing view is then resized to match the image in a later layout pass, not
                    // during the current one.
                    drawingBoard.drawingView.post(new Runnable() {
                        @Override
                        public final void run() {
                            Log.d(Constants.TAG, "run: set new LayoutParams");
                            drawingBoard.drawingView.getLayoutParams().width = width;
                            drawingBoard.drawingView.getLayoutParams().height = height;
                            drawingBoard.drawingView.requestLayout();
                        }
                    });
                }

            }
        });

        LinearLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;

        // Fixed 25-pixel margins, not scaled by screen density.
        layoutParams.setMargins(25, 25, 25, 25);
        this.addView(this.imageContainer, layoutParams);
    }

    private final ColorPalette toolbar;
    public final ImageView imageView;
    public final FrameLayout imageContainer;
    DrawingView drawingView;
}
