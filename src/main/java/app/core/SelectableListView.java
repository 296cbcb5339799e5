/*
 * ListView that forwards item clicks and long clicks to an ActionModeHost supplied through
 * onEvent, and reads its background and divider from styled attributes. onEvent must run before
 * any click reaches the view, or the forwarding calls dereference a null field.
 */
package app.core;

import android.support.v7.view.menu.MenuItemImpl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

public final class SelectableListView extends ListView implements ActionModeHost.SelectionListener, Callback2, AdapterView.OnItemClickListener {
    /**
     * The order sets the indices read in the constructor: 0 is the background and 1 is the
     * divider.
     */
    private static final int[] styleAttrs = new int[]{android.R.attr.background, android.R.attr.divider};
    private ActionModeHost selectionListener;

    public SelectableListView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, android.R.attr.listViewStyle);
    }

    public SelectableListView(Context context, AttributeSet attributeSet, int i) {
        // The default style id is passed to obtainStyledAttributes but not to the superclass
        // constructor.
        super(context, attributeSet);
        setOnItemClickListener(this);
        TypedArrayWrapper styledAttributes = new TypedArrayWrapper(context, context.obtainStyledAttributes(attributeSet, styleAttrs, i, 0));
        if (styledAttributes.typedArray.hasValue(0)) {
            setBackgroundDrawable(styledAttributes.getDrawable(0));
        }
        if (styledAttributes.typedArray.hasValue(1)) {
            setDivider(styledAttributes.getDrawable(1));
        }
        // Recycled only after both drawables have been read out.
        styledAttributes.typedArray.recycle();
    }

    public final void onEvent(ActionModeHost actionModeHost) {
        this.selectionListener = actionModeHost;
    }

    protected final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        setChildrenDrawingCacheEnabled(false);
    }

    public final boolean onItemLongClick(MenuItemImpl menuItemImpl) {
        return this.selectionListener.onItemSelected(menuItemImpl, null, 0);
    }

    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // Adapter items must be MenuItemImpl instances, or the cast throws.
        this.selectionListener.onItemSelected((MenuItemImpl) getAdapter().getItem(i), null, 0);
    }
}
