/*
 * Pager adapter with one page per VoucherTab2. Each page is a new TextView holding the tab's
 * content, padded and added to the container, and the view itself serves as the page key.
 * isViewFromObject compares by identity and destroyItem removes the key as a view, so key and view
 * must stay the same object. Titles come from each tab's string resource.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

public final class TabsPagerAdapter extends PageAdapter {
    private final Context context;
    private final List<VoucherTab2> tabs;

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(obj, "obj");
        return view == (View) obj;
    }

    @Override
    public final int getCount() {
        // The list is held by reference, so its current size counts; positions outside 0 to size-1
        // make the get calls below throw IndexOutOfBoundsException.
        return this.tabs.size();
    }

    @Override
    public final CharSequence getPageTitle(int i) {
        VoucherTab2 voucherTab2 = this.tabs.get(i);
        Context context2 = this.context;
        // Checks the field, which the constructor already required to be non-null.
        Intrinsics.checkParameterIsNotNull(context2, "context");
        String string = context2.getString(voucherTab2.titleResId);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(titleResId)");
        return string;
    }

    @Override
    public final Object instantiateItem(ViewGroup viewGroup, int i) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "container");
        TextView textView = new TextView(this.context);
        textView.setText(this.tabs.get(i).content);
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ViewUtils.setPaddingInDp(textView, 16);
        viewGroup.addView(textView);
        return textView;
    }

    @Override
    public final void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "container");
        Intrinsics.checkParameterIsNotNull(obj, "obj");
        viewGroup.removeView((View) obj);
    }

    public TabsPagerAdapter(Context context2, List<VoucherTab2> list) {
        super();
        Intrinsics.checkParameterIsNotNull(context2, "context");
        Intrinsics.checkParameterIsNotNull(list, "tabs");
        this.context = context2;
        this.tabs = list;
    }
}
