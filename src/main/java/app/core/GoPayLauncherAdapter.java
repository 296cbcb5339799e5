/*
 * Feeds a list of launcher items to a RecyclerView, picking one of two row layouts per item.
 * getItemViewType returns 1 for an item that has pager entries and 2 for one that has none;
 * onCreateViewHolder turns 2 into a plain launcher row and every other type into a pager row, both
 * wired to the shared click listener. onBindViewHolder hands the item at the position to the
 * holder's bind.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public final class GoPayLauncherAdapter extends RecyclerView.Adapter {

    private final Context          context;
    private final ArrayList<LauncherItem>       items;
    private final LauncherClickListener clickListener;

    public GoPayLauncherAdapter(Context context, ArrayList<LauncherItem> list, LauncherClickListener clickListener) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(list, "list");
        Intrinsics.checkParameterIsNotNull(clickListener, "clickListener");
        this.context = context;
        // The caller's list is kept by reference, so the item count and positions follow that
        // list.
        this.items = list;
        this.clickListener = clickListener;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Both holder kinds are bound through the common base type; a null holder is skipped.
        BaseLauncherViewHolder it = (BaseLauncherViewHolder) holder;
        if (it != null) {
            Object obj = this.items.get(position);
            Intrinsics.checkExpressionValueIsNotNull(obj, "list[position]");
            it.bind((LauncherItem) obj);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Object obj;
        Context fallbackContext = null;
        switch (viewType) {
            case 2:
                View view = LayoutInflater.from(parent != null ? parent.getContext() : fallbackContext).inflate(com.obvaria.app.kilatrewrite.R.layout.launcher_item, parent, false);
                Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare…cher_item, parent, false)");
                LauncherClickListener listener = this.clickListener;
                obj = new LauncherItemViewHolder(view, listener);
                break;
            default:
                View pagerView = LayoutInflater.from(parent != null ? parent.getContext() : fallbackContext).inflate(com.obvaria.app.kilatrewrite.R.layout.launcher_pager_item, parent, false);
                Intrinsics.checkExpressionValueIsNotNull(pagerView, "LayoutInflater.from(pare…ager_item, parent, false)");
                LauncherClickListener pagerListener = this.clickListener;
                obj = new LauncherPagerViewHolder(pagerView, pagerListener);
                break;
        }
        return (RecyclerView.ViewHolder) obj;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Example: an item with three pager entries gives isEmpty() false, XOR true gives true, so
        // type 1; an empty pager list gives type 2.
        return this.items.get(position).pagerItems.isEmpty() ^ true ? 1 : 2;
    }
}
