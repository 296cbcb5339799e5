/*
 * ImageView that shows a TooltipOverlayDrawable built from the tooltip layout style and reads one
 * dimension from that style when it is constructed. The shorter constructors chain to the
 * three-argument one.
 */
package app.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.obvaria.app.initgps.R;

import it.sephiroth.android.library.tooltip.TooltipOverlayDrawable;

public class TooltipArrowView extends ImageView {

    /**
     * Pixel size read from position 0 of Attributes.AttrIds.ATTRS, or 0 if the style does not
     * define it.
     */
    private int arrowSize;

    public TooltipArrowView(Context context) {

        this(context, null);

    }

    public TooltipArrowView(Context context, AttributeSet attrs) {

        this(context, attrs, 0);

    }

    public TooltipArrowView(Context context, AttributeSet attrs, int defStyleAttr) {

        // The four-argument ImageView constructor applies ToolTipOverlayDefaultStyle as the
        // default style resource.
        super(context, attrs, defStyleAttr, R.style.ToolTipOverlayDefaultStyle);

        TooltipOverlayDrawable drawable = new TooltipOverlayDrawable(context, R.style.ToolTipLayoutDefaultStyle);
        setImageDrawable(drawable);

        // Attributes are resolved from the style resource rather than the passed AttributeSet, and
        // the TypedArray is recycled once read.
        TypedArray a = context.getTheme().obtainStyledAttributes(R.style.ToolTipLayoutDefaultStyle, Attributes.AttrIds.ATTRS);
        arrowSize = a.getDimensionPixelSize(Attributes.AttrIds.INDEX_DIMENSION, 0);
        a.recycle();

    }

}
