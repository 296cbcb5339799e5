// Stand-in for zxing-android-embedded's ViewfinderView: only the members this app calls. With no camera there
// are no framing rects, so nothing is drawn over the preview.
package app.core;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.ResultPoint;

import java.util.ArrayList;
import java.util.List;

public class ViewfinderBase extends View {
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected int maskColor;
    protected int resultPointColor;
    protected List<ResultPoint> possibleResultPoints = new ArrayList<>(5);
    protected List<ResultPoint> lastPossibleResultPoints;
    protected Rect framingRect;
    protected Rect previewFramingRect;

    public ViewfinderBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected void refreshSizes() {
    }
}
