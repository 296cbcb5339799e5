package app.core;

import com.obrivia.app.R;

/**
 * Attribute arrays and indexes that the custom views of this package read with
 * obtainStyledAttributes (aapt's R.styleable values).
 */
final class StyleableAttrs {
    private StyleableAttrs() {
    }

    /** MaxHeightScrollView: the height cap. */
    static final int[] MaxHeightNestedScrollView = R.styleable.MaxHeightNestedScrollView;
    static final int maxHeight = R.styleable.MaxHeightNestedScrollView_maxHeight;

    /** DrawableTextView: the four compound drawables. */
    static final int[] GF_TEXT_VIEW = R.styleable.DrawableTextView;
    static final int DRAWABLE_LEFT = R.styleable.DrawableTextView_drawableLeft;
    static final int DRAWABLE_RIGHT = R.styleable.DrawableTextView_drawableRight;
    static final int DRAWABLE_BOTTOM = R.styleable.DrawableTextView_drawableBottom;
    static final int DRAWABLE_TOP = R.styleable.DrawableTextView_drawableTop;

    /** NoImagePlaceholderView: badge margin, text and image size, image padding. */
    static final int[] NoImageViewPlaceHolder = R.styleable.NoImageViewPlaceHolder;
    static final int badgeMargin = R.styleable.NoImageViewPlaceHolder_badgeMargin;
    static final int textSize = R.styleable.NoImageViewPlaceHolder_textSize;
    static final int imageSize = R.styleable.NoImageViewPlaceHolder_imageSize;
    static final int paddingX = R.styleable.NoImageViewPlaceHolder_paddingX;
    static final int paddingY = R.styleable.NoImageViewPlaceHolder_paddingY;

    /** GfImageView: the height kept while the image loads. */
    static final int[] GfImageView = R.styleable.GfImageView;
    static final int placeholderSize = R.styleable.GfImageView_placeholderSize;

    /** PriceView: colour and size of the original and the selling price. */
    static final int[] STASHED_PRICE_VIEW = R.styleable.StashedPriceView;
    static final int ORIGINAL_PRICE_TEXT_COLOR = R.styleable.StashedPriceView_originalPriceTextColor;
    static final int ORIGINAL_PRICE_TEXT_SIZE = R.styleable.StashedPriceView_originalPriceTextSize;
    static final int SELLING_PRICE_TEXT_COLOR = R.styleable.StashedPriceView_sellingPriceTextColor;
    static final int SELLING_PRICE_TEXT_SIZE = R.styleable.StashedPriceView_sellingPriceTextSize;
}
