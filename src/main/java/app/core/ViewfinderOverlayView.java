/*
 * Draws scan feedback over a preview. Points in the current list are drawn as large, fairly opaque
 * dots mapped into the framing rect, the previous batch is drawn as small faint dots, and then a
 * redraw of that area is scheduled after 80 ms. The point lists rotate on each draw: the current
 * list becomes the last list and a fresh list replaces it. As a result each point appears bright
 * for one draw and faint for the next, then disappears.
 */
package app.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.google.zxing.ResultPoint;

import java.util.ArrayList;
import java.util.List;

public class ViewfinderOverlayView extends ViewfinderBase {
    public ViewfinderOverlayView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    @SuppressLint("DrawAllocation")
    public void onDraw(Canvas canvas) {
        refreshSizes();
        // Nothing is drawn, and no redraw is scheduled, until both rects are non-null after
        // refreshSizes.
        if (framingRect != null && previewFramingRect != null) {
            Rect rect = framingRect;
            Rect previewRect = previewFramingRect;
            canvas.getWidth();
            canvas.getHeight();
            paint.setColor(maskColor);
            // scale from preview coordinates to the framing rect on screen
            float scaleX = (float) rect.width() / previewRect.width();
            // Example: a 600 px wide framing rect over a 1200 px wide preview gives scaleX 0.5, so
            // a point at x 400 lands at rect.left + 200.
            float scaleY = (float) rect.height() / previewRect.height();
            List<ResultPoint> currentPoints = possibleResultPoints;
            // Captured before the lists are swapped, so the faint pass below draws the previous
            // draw's points rather than the ones just drawn.
            List<ResultPoint> lastPoints = lastPossibleResultPoints;
            int left = rect.left;
            int top = rect.top;
            if (currentPoints.isEmpty()) {
                lastPossibleResultPoints = null;
            } else {
                // Replaced rather than cleared, because the old list object lives on as
                // lastPossibleResultPoints.
                possibleResultPoints = new ArrayList<>(5);
                lastPossibleResultPoints = currentPoints;
                paint.setAlpha(160);
                paint.setColor(resultPointColor);
                for (ResultPoint resultPoint : currentPoints) {
                    canvas.drawCircle((int) (resultPoint.getX() * scaleX) + left, (int) (resultPoint.getY() * scaleY) + top, 6.0f, paint);
                }
            }
            if (lastPoints != null) {
                paint.setAlpha(80);
                paint.setColor(resultPointColor);
                for (ResultPoint resultPoint2 : lastPoints) {
                    canvas.drawCircle((int) (resultPoint2.getX() * scaleX) + left, (int) (resultPoint2.getY() * scaleY) + top, 3.0f, paint);
                }
            }
            // The 6 px margin equals the larger dot radius, so dots at the rect's edge fall inside
            // the redrawn area.
            postInvalidateDelayed(80L, rect.left - 6, rect.top - 6, rect.right + 6, rect.bottom + 6);
        }
    }
}
