/*
 * Pager adapter that builds one preview card for each CodePreviewItem. Each page shows the item's
 * bitmap stretched to the item's width and height. The page at index 1 shows an icon in place of
 * the reference-number text, and every other page shows the item's reference id as that text. A
 * page is added to the container when it is created and removed when it is destroyed, and every
 * page view gets the click listener given at construction.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import afu.org.checkerframework.checker.regex.RegexUtil;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public final class CodePreviewPagerAdapter extends PageAdapter {
    /**
     * May be null. getCount then reports 0 and instantiateItem binds no item.
     */
    private final List<CodePreviewItem> items;

    private final View.OnClickListener itemClickListener;

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        View view;
        // With a null container nothing is inflated, each later step is skipped by its view null
        // check, and null is returned.
        if (container != null) {
            // Inflates the preview card layout
            view = ViewGroupInflateKt.inflate(container, 2131493629, false);
        } else {
            view = null;
        }
        List<CodePreviewItem> list = this.items;
        // position must be below getCount; an index out of range throws from List.get.
        CodePreviewItem previewItem = list != null ? list.get(position) : null;
        if (previewItem != null && view != null) {
            AppImageView imageView = (AppImageView) view.findViewById(com.obrivia.app.R.id.scanMyQRCodePreviewImage);
            if (imageView != null) {
                // Writes into the existing layout params before the view is attached by addView
                // below, so the first layout pass already uses the item's size.
                imageView.getLayoutParams().width = previewItem.width;
                imageView.getLayoutParams().height = previewItem.height;
                imageView.setImageBitmap(previewItem.bitmap);
                // FIT_XY stretches the bitmap to exactly these bounds and ignores its aspect
                // ratio.
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            }
        }
        // The second page shows the GoPay icon instead of the reference number
        if (position == 1) {
            if (view != null) {
                AppImageView imageView2 = (AppImageView) view.findViewById(com.obrivia.app.R.id.scanMyQRCodePreviewGoPayIcon);
                if (imageView2 != null) {
                    imageView2.setVisibility(View.VISIBLE);
                }
            }
            if (view != null) {
                TextView textView = (TextView) view.findViewById(com.obrivia.app.R.id.scanMyQrCodePreviewReferenceNo);
                if (textView != null) {
                    textView.setVisibility(View.GONE);
                }
            }
        } else {
            // Every index other than 1 hides the icon and shows the text with the item's reference
            // id, or null text when no item was bound.
            if (view != null) {
                AppImageView imageView3 = (AppImageView) view.findViewById(com.obrivia.app.R.id.scanMyQRCodePreviewGoPayIcon);
                if (imageView3 != null) {
                    imageView3.setVisibility(View.GONE);
                }
            }
            if (view != null) {
                TextView textView2 = (TextView) view.findViewById(com.obrivia.app.R.id.scanMyQrCodePreviewReferenceNo);
                if (textView2 != null) {
                    textView2.setVisibility(View.VISIBLE);
                }
            }
            if (view != null) {
                TextView textView3 = (TextView) view.findViewById(com.obrivia.app.R.id.scanMyQrCodePreviewReferenceNo);
                if (textView3 != null) {
                    textView3.setText(previewItem != null ? previewItem.referenceId : null);
                }
            }
        }
        if (container != null) {
            // The view added here is the same object returned below, which destroyItem later
            // removes.
            container.addView(view);
        }
        if (view != null) {
            view.setOnClickListener(this.itemClickListener);
        }
        return view;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object item) {
        // Casts the page object back to LinearLayout, so removal relies on the inflated root being
        // a LinearLayout; any other object is replaced by null.
        container.removeView((LinearLayout) ((!(item instanceof LinearLayout) ? null : item)));
    }

    @Override
    public final boolean isViewFromObject(View view, Object item) {
        // A view matches a page object only when that object is a LinearLayout equal to it; for
        // any other object the view is compared with null.
        return Intrinsics.areEqual(view, (LinearLayout) ((!(item instanceof LinearLayout) ? null : item)));
    }

    @Override
    public final int getCount() {
        List<CodePreviewItem> list = this.items;
        return list != null ? list.size() : 0;
    }

    /**
     * Only the listener is null-checked; items may be null.
     */
    public CodePreviewPagerAdapter(List<CodePreviewItem> items, android.view.View.OnClickListener onClickListener) {
        Intrinsics.checkParameterIsNotNull(onClickListener, "onClickListener");
        this.items = items;
        this.itemClickListener = onClickListener;
    }
}
