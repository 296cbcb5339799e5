/*
 * Abstract binding for a layout whose root is a RecyclerView, exposed as recyclerView, with no
 * bindable variables and no observable local fields.
 */
package app.core;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class RecyclerBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    protected RecyclerBinding(Object obj, View view, RecyclerView recyclerView) {
        super(obj, view, 0);
        this.recyclerView = recyclerView;
    }
}
