/*
 * Freehand drawing layer: touch moves build a Path that is painted onto an offscreen bitmap, and
 * onDraw shows that bitmap with the live path on top. DrawingBoard supplies the bitmap and canvas
 * and changes the paint color, so nothing is drawn or handled until those are assigned.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public final class DrawingView extends View implements View.OnTouchListener{
    /**
     * Only the middle width, 15, is used, as the initial stroke width.
     */
    private int[] strokeWidths = new int[]{10 ,15, 40};//the width of your brush
    private Path path;//path of drawing
    Paint paint;//paint for drawing
    private Paint bitmapPaint;//paint of bitmap
    Bitmap bitmap;//bitmap to draw on
    Canvas canvas;//canvas for bitmap

    public DrawingView(Context context) {
        this(context, (AttributeSet)null);
    }

    public DrawingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.path = new Path();
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.paint.setDither(true);
        this.paint.setColor(Color.BLACK);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeJoin(Paint.Join.ROUND);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        this.paint.setStrokeWidth((float)this.strokeWidths[1]);
        this.bitmapPaint = new Paint(Paint.DITHER_FLAG);
        this.setFocusable(true);
        this.setFocusableInTouchMode(true);
        this.setOnTouchListener(this);
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        // With no bitmap yet, the view stays blank, including the live path.
        if (this.bitmap != null) {
            canvas.drawBitmap(this.bitmap, 0.0F, 0.0F, this.bitmapPaint);
            canvas.drawPath(this.path, this.paint);
        }

    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Returns false while canvas is null, so touches are left unhandled.
        if(canvas != null) {
            float x = event.getX();
            float y = event.getY();
            // getAction is compared without masking, so extra-finger pointer events and
            // ACTION_CANCEL fall through to false and leave the path as it is.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    this.path.moveTo(x, y);
                    invalidate();
                    return true;
                case MotionEvent.ACTION_MOVE:
                    this.path.lineTo(x, y);
                    // The whole path so far is redrawn onto the bitmap on every move, so the
                    // stroke is committed as it grows and the draw on release repeats it.
                    canvas.drawPath(this.path, this.paint);
                    invalidate();
                    return true;
                case MotionEvent.ACTION_UP:
                    //drawing is completed, draw it in the canvas.
                    canvas.drawPath(this.path, this.paint);
                    this.path.reset();
                    invalidate();
                    return true;
            }
        }
        return false;
    }
}
