/*
 * Image view that keeps a fixed width-to-height ratio read from layout attributes. Every
 * constructor funnels into the three-argument one, which starts with no ratio and width-based mode
 * and then replaces both from the attribute set when one is given. onMeasure lets the superclass
 * measure first and then derives one side from the other; with no ratio it leaves the result
 * unchanged.
 */
package app.core;


import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

public final class AspectRatioImageView extends ImageView {
    /**
     * -1 marks that no ratio applies; the value is set only from attributes.
     */
    private float aspectRatio;
    private boolean widthBased;

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // An exact float compare works because the -1 default is stored and read back as given.
        if (this.aspectRatio != -1.0F) {
            if (this.widthBased) {
                // Width 301 with ratio 1.5 gives 200.67, truncated to a height of 200.
                this.setMeasuredDimension(this.getMeasuredWidth(), (int)((float)this.getMeasuredWidth() / this.aspectRatio));
            } else {
                // Height 200 with ratio 1.5 gives width 300, so the ratio stays width over height
                // in both modes.
                this.setMeasuredDimension((int)((float)this.getMeasuredHeight() * this.aspectRatio), this.getMeasuredHeight());
            }
        }

    }

    public AspectRatioImageView(Context context) {
        // Mask 6 includes the 2 flag, so a null attribute set is passed on.
        this(context, (AttributeSet)null, 6, (byte)0);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs) {
        // Mask 4 lacks the 2 flag, so the given attribute set passes through unchanged.
        this(context, attrs, 4, (byte)0);
    }

    // Bit 2 of the mask drops the attribute set; the style attribute always falls back to 0.
    private AspectRatioImageView(Context context, AttributeSet attrs, int defaultsMask, byte marker) {
        this(context, (defaultsMask & 2) != 0 ? (AttributeSet)null : attrs, 0);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.aspectRatio = -1.0F;
        this.widthBased = true;
        if (attrs != null) {
            AspectRatioImageView view = (AspectRatioImageView)this;
            TypedArray attributes = view.getContext().obtainStyledAttributes(attrs, AttrIds.Styleable.aspectRatioAttrs);
            Intrinsics.checkExpressionValueIsNotNull(attributes, "context.obtainStyledAttr…ble.AspectRatioImageView)");
            view.aspectRatio = attributes.getFloat(AttrIds.Styleable.aspectRatio, -1.0F);
            // Mode 0, or an absent mode, selects width-based; any other value derives the width
            // from the height.
            view.widthBased = attributes.getInt(AttrIds.Styleable.aspectRatioMode, 0) == 0;
            Unit unit = Unit.INSTANCE;
            attributes.recycle();
        }

    }
}
