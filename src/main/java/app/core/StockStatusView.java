/*
 * Vertical LinearLayout that inflates its layout in the constructor and shows stock state for a
 * list of items. updateDoneButton enables or disables the done button and sets its label.
 * updateOutOfStockLabel hides the out-of-stock label or fills it with a fixed text or a count.
 * Both look up child views through findCachedView, which memoizes findViewById by id.
 * StockStatusViewReorderMapper reads the done button through the same cache.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvaria.asphalt.buttons.AsphaltButton;
import com.obvaria.food.viewmodels.ItemViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class StockStatusView extends LinearLayout {
    /**
     * Lazily created map from boxed view id to view; it is never cleared.
     */
    private HashMap viewIdCache;

    public StockStatusView(Context context) {
        // Delegates with no attributes and default style 0.
        this(context, null, 0);
    }

    public StockStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Inflating with this as root attaches the layout's views as children, which
        // findCachedView later finds by id.
        inflate(context, 2131493341, this);
        setOrientation(LinearLayout.VERTICAL);
    }

    public final void updateDoneButton(List<ItemViewModel> items, boolean isOrderStatusComplete) {
        // An incomplete order always disables the button with its own label, whatever the items
        // are.
        if (!isOrderStatusComplete) {
            AsphaltButton btnDone = (AsphaltButton) findCachedView(com.obrivia.app.R.id.btnDone);
            Intrinsics.checkExpressionValueIsNotNull(btnDone, "btnDone");
            btnDone.setEnabled(false);
            btnDone = (AsphaltButton) findCachedView(com.obrivia.app.R.id.btnDone);
            Intrinsics.checkExpressionValueIsNotNull(btnDone, "btnDone");
            btnDone.setText(getContext().getString(2131887005));
            return;
        }
        Iterable<ItemViewModel> iterable = items;
        // Stays true unless at least one item is available.
        boolean allItemsOutOfStock = true;
        for (ItemViewModel next : iterable) {
            if (next.isAvailable) {
                allItemsOutOfStock = false;
                break;
            }
        }
        // An empty items list never clears the flag, so it counts as all out of stock and disables
        // the button.
        if (allItemsOutOfStock) {
            AsphaltButton btnDone2 = (AsphaltButton) findCachedView(com.obrivia.app.R.id.btnDone);
            Intrinsics.checkExpressionValueIsNotNull(btnDone2, "btnDone");
            btnDone2.setEnabled(false);
            btnDone2 = (AsphaltButton) findCachedView(com.obrivia.app.R.id.btnDone);
            Intrinsics.checkExpressionValueIsNotNull(btnDone2, "btnDone");
            btnDone2.setText(getContext().getString(2131887009));
            return;
        }
        // At least one item is available: the same label as the all-out-of-stock case, but the
        // button is enabled.
        AsphaltButton btnDone3 = (AsphaltButton) findCachedView(com.obrivia.app.R.id.btnDone);
        Intrinsics.checkExpressionValueIsNotNull(btnDone3, "btnDone");
        btnDone3.setEnabled(true);
        btnDone3 = (AsphaltButton) findCachedView(com.obrivia.app.R.id.btnDone);
        Intrinsics.checkExpressionValueIsNotNull(btnDone3, "btnDone");
        btnDone3.setText(getContext().getString(2131887009));
    }

    public final void updateOutOfStockLabel(List<ItemViewModel> items) {
        Iterable<ItemViewModel> iterable = items;
        // Unavailable items are collected only to be counted.
        Collection collection = new ArrayList();
        for (ItemViewModel next : iterable) {
            if (true ^ next.isAvailable) {
                collection.add(next);
            }
        }
        int outOfStockItemsCount = ((List) collection).size();
        TextView txtOutOfStock;
        // Checked before the size comparison, so an empty list (0 of 0) hides the label instead of
        // showing the all-out-of-stock text.
        if (outOfStockItemsCount == 0) {
            txtOutOfStock = (TextView) findCachedView(com.obrivia.app.R.id.txtOutOfStock);
            Intrinsics.checkExpressionValueIsNotNull(txtOutOfStock, "txtOutOfStock");
            txtOutOfStock.setVisibility(GONE);
        } else if (outOfStockItemsCount == items.size()) {
            txtOutOfStock = (TextView) findCachedView(com.obrivia.app.R.id.txtOutOfStock);
            txtOutOfStock.setText(txtOutOfStock.getContext().getString(2131887010));
            txtOutOfStock.setVisibility(VISIBLE);
        } else {
            // Partial case: for example, 2 unavailable of 5 passes 2 both as the plural quantity
            // and as the format argument.
            txtOutOfStock = (TextView) findCachedView(com.obrivia.app.R.id.txtOutOfStock);
            Context context2 = txtOutOfStock.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context2, "context");
            Resources resources2 = context2.getResources();
            Object[] objArr = new Object[1];
            objArr[0] = Integer.valueOf(outOfStockItemsCount);
            txtOutOfStock.setText(resources2.getQuantityString(2131755016, outOfStockItemsCount, objArr));
            txtOutOfStock.setVisibility(VISIBLE);
        }
    }

    /**
     * Lazily builds the cache on first use. A null findViewById result is stored too, but get then
     * returns null again, so later calls retry the lookup.
     */
    public final View findCachedView(int i) {
        if (this.viewIdCache == null) {
            this.viewIdCache = new HashMap();
        }
        View view = (View) this.viewIdCache.get(i);
        if (view == null) {
            view = findViewById(i);
            this.viewIdCache.put(i, view);
        }
        return view;
    }
}
