/*
 * Pads its child content so a shadow fits around it, then draws that shadow into a background
 * bitmap whenever the view gets a non-zero size. Construction reads corner radius, shadow radius
 * and x/y offsets from styled attributes and sets the padding from them. onSizeChanged later
 * passes the same fields to createShadowBitmap, and the resulting alpha-only bitmap becomes the
 * background drawable. The id-to-view cache at the end is not part of the shadow path.
 */
package com.obvaria.asphalt.marker;

import kotlin.jvm.internal.Intrinsics;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.obvaria.asphalt.R;

import java.util.HashMap;


/**
 * Frame layout that draws a rounded shadow behind its content and pads the content
 * by the shadow radius plus offset.
 */
public final class AsphaltMarkerShadowLayout extends FrameLayout {
  /**
   * Corner radius, shadow blur radius and shadow offsets, all in pixels from getDimension; each
   * stays 0 if its attribute is absent.
   */
  private float mCornerRadius;
  private float mShadowRadius;
  private float mDx;
  private float mDy;
  /**
   * Always set to the same fixed color by initAttributes, whatever the attributes say.
   */
  private int mShadowColor;

  public AsphaltMarkerShadowLayout(Context context) {
    super(context);
    Intrinsics.checkParameterIsNotNull(context, "context");
    initView(context, null);
  }

  public AsphaltMarkerShadowLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    Intrinsics.checkParameterIsNotNull(context, "context");
    Intrinsics.checkParameterIsNotNull(attrs, "attrs");
    initView(context, attrs);
  }

  public AsphaltMarkerShadowLayout(
      Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    Intrinsics.checkParameterIsNotNull(context, "context");
    Intrinsics.checkParameterIsNotNull(attrs, "attrs");
    initView(context, attrs);
  }

  /**
   * Returning 0 stops a background bitmap's size from forcing a minimum size on the layout.
   */
  @Override protected final int getSuggestedMinimumHeight() {
    return 0;
  }

  @Override protected final int getSuggestedMinimumWidth() {
    return 0;
  }

  @Override
  protected final void onSizeChanged(int newWidth, int newHeight, int oldWidth, int oldHeight) {
    super.onSizeChanged(newWidth, newHeight, oldWidth, oldHeight);
    // Bitmap.createBitmap rejects zero sizes, so the shadow is only built once both sides are
    // positive.
    if (newWidth > 0 && newHeight > 0) {
      setBackgroundCompat(newWidth, newHeight);
    }
  }

  private void initView(Context context, AttributeSet attrs) {
    initAttributes(context, attrs);
    // Left and right padding use the radius plus |dx|, top and bottom the radius plus |dy|,
    // whatever the local names say. For example, radius 4 and dx -2 give 6 px at left and right;
    // the float sum is truncated by the int cast.
    int leftVerticalPadding = (int) (mShadowRadius + Math.abs(mDx));
    int rightVerticalPadding = (int) (mShadowRadius + Math.abs(mDy));
    setPadding(leftVerticalPadding, rightVerticalPadding, leftVerticalPadding, rightVerticalPadding);
  }

  private void setBackgroundCompat(int w, int h) {
    Bitmap bitmap = createShadowBitmap(w, h, mCornerRadius, mShadowRadius, mDx, mDy, mShadowColor,
        Color.TRANSPARENT);
    BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
    // setBackground exists only above Jelly Bean, so older releases use the older setter.
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
      setBackgroundDrawable(drawable);
    } else {
      setBackground(drawable);
    }
  }

  private void initAttributes(Context context, AttributeSet attrs) {
    int[] attributesArray = R.styleable.AsphaltMarkerShadowLayout;
    Intrinsics.checkExpressionValueIsNotNull(attributesArray, "R.styleable.AsphaltMarkerShadowLayout");
    TypedArray typedArray = getTypedArray(context, attrs, attributesArray);
    // The drawable fields keep their default 0 if no typed array is returned.
    if (typedArray != null) {
      try {
        mCornerRadius = typedArray.getDimension(R.styleable.AsphaltMarkerShadowLayout_asphaltCornerRadius,
            0);
        mShadowRadius = typedArray.getDimension(R.styleable.AsphaltMarkerShadowLayout_asphaltShadowRadius,
            0);
        mDx = typedArray.getDimension(R.styleable.AsphaltMarkerShadowLayout_asphaltDx, 0);
        mDy = typedArray.getDimension(R.styleable.AsphaltMarkerShadowLayout_asphaltDy, 0);
        mShadowColor = Color.parseColor("#40000000");
      } finally {
        // The finally block recycles the typed array even if reading a dimension throws.
        typedArray.recycle();
      }
    }
  }

  /**
   * The lint warning is suppressed because initAttributes recycles the returned array itself.
   */
  @SuppressLint("Recycle") private TypedArray getTypedArray(Context context,
      AttributeSet attributeSet, int[] attr) {
    return context.obtainStyledAttributes(attributeSet, attr, 0, 0);
  }

  /**
   * Draws a rounded rectangle in the fill color with a shadow layer into an
   * alpha bitmap of the given size, inset by the shadow radius and offsets.
   */
  private Bitmap createShadowBitmap(int width, int height, float cornerRadius, float shadowRadius,
      float dx, float dy, int shadowColor, int fillColor) {

    // ALPHA_8 stores only coverage, so the shadow's color channels are dropped and only its alpha
    // is kept.
    Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ALPHA_8);
    Canvas canvas = new Canvas(output);

    // The rect starts inset by the shadow radius on every side so the blur stays inside the
    // bitmap.
    RectF shadowRect = new RectF(shadowRadius, shadowRadius, width - shadowRadius, height - shadowRadius);

    // Either sign of dy shrinks the rect by |dy| at top and bottom. For example, height 100,
    // radius 4 and dy 3 give top 7 and bottom 93.
    if (dy > 0) {
      shadowRect.top += dy;
      shadowRect.bottom -= dy;
    } else if (dy < 0) {
      shadowRect.top += Math.abs(dy);
      shadowRect.bottom -= Math.abs(dy);
    }

    if (dx > 0) {
      shadowRect.left += dx;
      shadowRect.right -= dx;
    } else if (dx < 0) {
      shadowRect.left += Math.abs(dx);
      shadowRect.right -= Math.abs(dx);
    }

    // setBackgroundCompat passes Color.TRANSPARENT as the fill color.
    Paint shadowPaint = new Paint();
    shadowPaint.setAntiAlias(true);
    shadowPaint.setColor(fillColor);
    shadowPaint.setStyle(Paint.Style.FILL);

    // No shadow layer is set while the view is shown in the layout editor preview.
    if (!isInEditMode()) {
      shadowPaint.setShadowLayer(shadowRadius, dx, dy, shadowColor);
    }

    canvas.drawRoundRect(shadowRect, cornerRadius, cornerRadius, shadowPaint);

    Intrinsics.checkExpressionValueIsNotNull(output, "output");
    return output;
  }

  // Caches findViewById lookups by view id.
  private HashMap viewCache;

  public final void clearViewCache() {
    if (viewCache != null) {
      viewCache.clear();
    }
  }

  /**
   * The map is created lazily. A null lookup result is also stored, but since get then returns
   * null, the next call runs findViewById again.
   */
  public final View findCachedViewById(int id) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }

    View view = (View)this.viewCache.get(id);
    if (view == null) {
      view = this.findViewById(id);
      this.viewCache.put(id, view);
    }

    return view;
  }
}
